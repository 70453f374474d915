/*
 * Each call builds a new WifiStateSubscription that shares this factory's VpnManager.
 */
package app.core

import androidx.lifecycle.MutableLiveData as it

internal class WifiStateSubscriptionFactory(
    internal val vpnManager: VpnManager
) : () -> it<PrivacyTrustedWifiStatus> {

    override fun invoke() = WifiStateSubscription(this)

}
