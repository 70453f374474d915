/*
 * Stateless singleton callback that accepts an Exception and discards it.
 */
package app.core

// Ignores errors.
internal object ErrorIgnoringHandler : Function1<Exception, Unit> {
    override fun invoke(error: Exception) {}
}
