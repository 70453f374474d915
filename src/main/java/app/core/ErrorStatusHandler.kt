package app.core

// Maps any error to UNKNOWN status.
internal object ErrorStatusHandler : Function1<Exception, ConnectionStatus> {
    override fun invoke(error: Exception) = ConnectionStatus.UNKNOWN
}
