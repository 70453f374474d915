package app.core

// Always returns UNKNOWN status.
internal object UnknownStatusProvider : Function0<ConnectionStatus> {
    override fun invoke() = ConnectionStatus.UNKNOWN
}
