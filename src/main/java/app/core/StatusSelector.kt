package app.core

// Passes through the current connection status unchanged.
internal object StatusSelector : Function1<ConnectionStatus, ConnectionStatus> {
    override fun invoke(status: ConnectionStatus) = status
}
