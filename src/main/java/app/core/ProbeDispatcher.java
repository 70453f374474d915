/*
 * Runs a captive-portal check for the first network of one probe and posts the result to a
 * handler. The posted ProbeTask belongs to the checked probe, but it updates target and notifies
 * listener on the handler's thread.
 */
package app.core;

import android.net.Network;
import android.os.Handler;

import java.util.List;

final class ProbeDispatcher implements Runnable {
    private NetworkProbe networkProbe;
    private Handler handler;
    private NetworkProbe target;
    private NetworkProbe.ProbeListener listener;

    ProbeDispatcher(NetworkProbe probe, Handler handler, NetworkProbe target, NetworkProbe.ProbeListener listener) {
        networkProbe = probe;
        this.handler = handler;
        this.target = target;
        this.listener = listener;
    }

    @Override
    public final void run() {
        List<Network> networks = networkProbe.networks;
        // Only the first network is checked, and an empty list throws IndexOutOfBoundsException.
        // The call blocks for up to the 10-second connect and read timeouts.
        boolean isCaptivePortal = NetworkProbe.isCaptivePortal(networks.get(0));
        handler.post(networkProbe.new ProbeTask(isCaptivePortal, target, listener));
    }
}
