/*
 * Receives a session health check result and acts on it only when the check belongs to the probe
 * the API helper currently uses; otherwise the result is just logged. The tracker, helper, probe
 * and a state snapshot are captured when the callback is built. On success the tracker's listener
 * hears that the link is up and the helper is told it is ready. On error the listener hears that
 * the link is down only if the tracker's state is still the captured snapshot.
 */
package app.core;

/**
 * Callback for the session health check result.
 */
final class VpnStateTracker$1 implements VpnController.TokenListener {
    private final VpnStateTracker this$0;
    private final ApiHelper val$api;
    private final NetworkProbe val$probe;
    private final ConnectionEvent val$stateSnapshot;

    VpnStateTracker$1(VpnStateTracker vpnStateTracker, ApiHelper api, NetworkProbe probe, ConnectionEvent stateSnapshot) {
        this.this$0 = vpnStateTracker;
        this.val$api = api;
        this.val$probe = probe;
        this.val$stateSnapshot = stateSnapshot;
    }

    @Override
    public final void onSuccess() {
        // Identity comparison: a result from a probe that has since been replaced is only logged.
        if (this.val$api.getCurrentProbe() == this.val$probe) {
            Logger3.log(decode("").intern(), ("session health ok"));
            this.this$0.listener.onLinkStateChanged(true);
            this.val$api.onReady();
            return;
        }
        Logger3.log(decode("").intern(), ("session health check completed for not current network connection"));
    }

    @Override
    public final void onError(String str) {
        if (this.val$api.getCurrentProbe() == this.val$probe) {
            // Identity comparison with the tracker's volatile state: any accepted state change
            // since the check began makes this failure stale, so only a log line is written.
            if (this.val$stateSnapshot == this.this$0.currentState) {
                Logger3.log(decode("").intern(), "session health not ok: " + str);
                this.this$0.listener.onLinkStateChanged(false);
                return;
            }
            Logger3.log(decode("").intern(), ("session health check failed but openvpn already disconnected"));
            return;
        }
        Logger3.log(decode("").intern(), "session health check failed for not current network connection: " + str);
    }

    /**
     * Decodes an obfuscated string; the first char is the key.
     */
    private static String decode(String encoded) {
        char[] chars = encoded.toCharArray();
        char key = chars[0];
        char[] decoded = new char[chars.length - 1];
        for (int i = 1; i < chars.length; i++) {
            decoded[i - 1] = (char) (int) (chars[i] ^ i * key ^ 0x6496f99a089f57e3L);
        }
        return new String(decoded);
    }
}
