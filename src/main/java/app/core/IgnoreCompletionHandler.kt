package app.core

/**
 * The completion handler that does nothing, beside IgnoreErrorHandler: the VPN tutorial's connect
 * call needs no step when it ends without a value.
 */
object IgnoreCompletionHandler : () -> Unit {
    override fun invoke() {
    }
}
