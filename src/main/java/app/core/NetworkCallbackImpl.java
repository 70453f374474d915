/*
 * Keeps a shared connectivity object's metered flag in step with the capability updates the
 * platform delivers for a network.
 */
package app.core;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

/*
  @description an implementation to provide metered status
 */
final class NetworkCallbackImpl extends ConnectivityManager.NetworkCallback {

    private NetworkMonitor.SystemConnectivity systemConnectivity;

    NetworkCallbackImpl(NetworkMonitor.SystemConnectivity systemConnectivity) {
        this.systemConnectivity = systemConnectivity;
    }

    @Override
    public final void onAvailable(Network network) {
        super.onAvailable(network);
    }

    @Override
    public final void onLost(Network network) {
        // Loss only delegates, so metered keeps its last value after a network goes away.
        super.onLost(network);
    }

    @Override
    public final void onCapabilitiesChanged(Network network, NetworkCapabilities networkCapabilities) {
        super.onCapabilitiesChanged(network, networkCapabilities);
        synchronized (this) {
            // Metered is the absence of NOT_METERED: a network reporting that capability sets
            // false, one without it sets true; the write is guarded by this callback's monitor.
            systemConnectivity.metered = !networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_METERED);
        }
    }
}
