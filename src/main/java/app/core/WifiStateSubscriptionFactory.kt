package app.core

import app.core.it

internal class WifiStateSubscriptionFactory(
    internal val vpnManager: VpnManager
) : () -> it<PrivacyTrustedWifiStatus> {

    override fun invoke() = WifiStateSubscription(this)

}
