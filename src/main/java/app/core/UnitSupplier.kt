/*
 * No-op callback that SubscriptionObserver passes as the loading branch of its fold.
 */
package app.core

object UnitSupplier : () -> Unit {

    override fun invoke() { }

}
