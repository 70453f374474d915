/*
 * LiveData of PrivacyTrustedWifiStatus that listens for Wi-Fi state-change broadcasts only while
 * it has active observers, forwarding each one to VpnManager.onWifiStateChanged.
 */
package app.core

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.lifecycle.MutableLiveData as it

class WifiStateSubscription internal constructor(private val factory: WifiStateSubscriptionFactory) :
    it<PrivacyTrustedWifiStatus>() {

    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            factory.vpnManager.onWifiStateChanged()
        }
    }

    // Starts listening for Wi-Fi state changes
    override fun onActive() {
        super.onActive()

        // Checks the current state once before registering, so the first update does not wait for
        // the next broadcast.
        factory.vpnManager.onWifiStateChanged()
        factory.vpnManager.context.registerReceiver(
            receiver,
            IntentFilter("android.net.wifi.STATE_CHANGE")
        )
    }

    // Stops listening for Wi-Fi state changes
    override fun onInactive() {
        super.onInactive()

        // Unregistering is paired with the registration made in onActive.
        factory.vpnManager.context.unregisterReceiver(receiver)
    }

}
