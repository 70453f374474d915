package app.core

// No-op handler passed as the last callback for connection status results.
internal object ConnectionCompleteHandler : Function0<Unit> {
    override fun invoke() {}
}
