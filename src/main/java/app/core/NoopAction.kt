package app.core

/**
 * Another function that does nothing, separate from [EmptyAction].
 */
internal object NoopAction : () -> Unit {
    override fun invoke() {
        // Intentionally blank.
    }
}
