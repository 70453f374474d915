/*
 * Stateless zero-argument callback; ProtectionLogSubscriber passes it as the final argument.
 */
package app.core

// Does nothing.
internal object NoOpSuccessProvider : Function0<Unit> {
    override fun invoke() {}
}
