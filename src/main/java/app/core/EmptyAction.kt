package app.core

/**
 * Function that does nothing.
 */
internal object EmptyAction : () -> Unit {
    override fun invoke() {
        // Intentionally blank.
    }
}
