/*
 * Discards any exception; SubscriptionObserver passes it as the error branch of its fold.
 */
package app.core

object IgnoreErrorConsumer : (Exception) -> Unit {
    override fun invoke(exception: Exception) {}
}
