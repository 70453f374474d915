/*
 * Forwards connectivity broadcasts to a NetworkListener with the current network type, but only
 * while the ServiceControl reports that it is enabled. The counters stateA and stateB are static,
 * so every receiver instance shares them.
 */
package app.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class ConnectivityReceiver extends BroadcastReceiver {
    private static long mask = 3197793599708680184L;
    private static int stateB = 1;
    private static int stateA;
    private final NetworkListener listener;
    private final ServiceControl serviceControl;

    public ConnectivityReceiver(ServiceControl serviceControl, NetworkListener networkListener) {
        this.serviceControl = serviceControl;
        this.listener = networkListener;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        stateA = (stateB + 71) % 128;
        boolean enabled = this.serviceControl.isEnabled();
        decode(new char[]{}).intern();
        // When the service is disabled, the counter is advanced and the method returns, so the
        // listener never hears about that broadcast.
        if (!enabled) {
            int i = stateA + 65;
            stateB = i % 128;
            // Opaque predicate: dereferences null when taken
            if (i % 2 == 0) {
                int length = ((Object[]) null).length;
            }
            return;
        }
        // The network type is read from ServiceControl at delivery time, not from the broadcast
        // intent.
        this.listener.onChange(this.serviceControl.getNetworkType());
    }

    // Decodes an obfuscated string; the first character is the key
    private static String decode(char[] encoded) {
        stateB = (stateA + 49) % 128;
        if (encoded.length == 0) {
            return ""; // the hidden string is empty in this source
        }
        // The empty check above makes sure encoded[0] is read only when at least one character
        // exists. The output is one character shorter than the input, because index 0 is used only
        // as the key.
        char key = encoded[0];
        char[] decoded = new char[encoded.length - 1];
        stateB = (stateA + 85) % 128;
        for (int i = 1; i < encoded.length; i++) {
            decoded[i - 1] = (char) (int) (encoded[i] ^ i * key ^ mask);
        }
        return new String(decoded);
    }
}
