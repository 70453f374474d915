package app.core

import com.telteno.ucf.interfaces.privacy.ProtectionLogState

// Reads the context when protection logging is enabled, otherwise notifies the VPN manager.
internal class ProtectionLogStateHandler(private val subscriber: ProtectionLogSubscriber) : Function1<ProtectionLogState, Unit> {
    override fun invoke(state: ProtectionLogState) {
        if (state.isEnabled) {
            subscriber.vpnManager.context
        } else {
            subscriber.vpnManager.onProtectionLogDisabled()
        }
    }
}
