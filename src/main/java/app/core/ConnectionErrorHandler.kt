package app.core

// No-op error handler for connection status observations.
internal object ConnectionErrorHandler : Function1<Exception, Unit> {
    override fun invoke(error: Exception) {}
}
