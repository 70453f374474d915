/*
 * Network callback for when a network becomes available while the VPN tunnel is not connected. It
 * logs, as another app tunneling, how many seconds have passed since the watcher started. For gaps
 * of up to 120 seconds it also fetches the settings store and builds a JSON object holding that
 * delay. If the TunnelManager singleton reports connected, it returns before doing anything.
 */
package app.core;

import android.net.ConnectivityManager;
import android.net.Network;

import org.json.JSONException;
import org.json.JSONObject;

final class TunnelWatcherNetworkCallback extends ConnectivityManager.NetworkCallback {

    private static int phase = 1;

    private static int cycle;

    private static char[] cipherTable = {};

    private static long cipherKey = -2732299398485977752L;

    private ApiHelper.TunnelWatcher owner;

    TunnelWatcherNetworkCallback(ApiHelper.TunnelWatcher watcher) {
        TunnelWatcherNetworkCallback.this.owner = watcher;
    }

    @Override
    public final void onAvailable(Network network) {
        int step = cycle + 59;
        phase = step % 128;
        int index = 0;
        // Both parity branches run the same connected check, so a connected tunnel always exits
        // early.
        if (step % 2 != 0) {
            TunnelManager vpnState = TunnelManager.getInstance();
            TunnelManager.stateB = (TunnelManager.stateA + 97) % 128;
            if (vpnState.connected) {
                return;
            }
        } else {
            TunnelManager vpnState = TunnelManager.getInstance();
            TunnelManager.stateB = (TunnelManager.stateA + 97) % 128;
            if (vpnState.connected) {
                return;
            }
        }
        // Milliseconds since startedAt are divided by 1000 with truncation, so 125999 ms gives 125
        // s, which is past the 120 s window.
        long elapsedSeconds = ClockUtils.elapsedSince(TunnelWatcherNetworkCallback.this.owner.startedAt) / 1000L;
        int round = cycle + 87;
        phase = round % 128;
        char[] tagChars;
        // Counter parity decides whether the tag starts filling at index 0 or 1.
        if (round % 2 == 0) {
            tagChars = new char[18];
            index = 1;
        } else {
            tagChars = new char[18];
        }
        // decodes the obfuscated log tag
        while (index < 18) {
            int next = cycle = (phase + 9) % 128;
            // Each tag char is the table entry XORed with index * cipherKey and a fixed mask, cut
            // to 16 bits.
            tagChars[index] = (char) (int) (cipherTable[index] ^ index * cipherKey ^ 0xa2e7L);
            index++;
            phase = (next + 125) % 128;
        }
        Logger3.log(new String(tagChars).intern(), "Another app started tunneling: " + elapsedSeconds);
        if (elapsedSeconds <= 120L) {
            try {
                VpnContext.getSettingsStore();
                new JSONObject().put("delay", elapsedSeconds);
            } catch (JSONException e) {
                return;
            }
            cycle = (phase + 57) % 128;
        }
    }
}
