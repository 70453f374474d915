/*
 * Starts UltralightService as a foreground service in response to a broadcast, but only when
 * NetworkMonitor is enabled, it reports a connection for this context, and the boolean setting
 * "ULSETT_a1" is true; in every other case the broadcast is ignored.
 */
package com.telteno.ufo.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.telteno.ufo.UltralightService;

import androidx.core.content.ContextCompat;
import app.core.NetworkMonitor;
import app.core.UltralightSettings;

public class NetworkStateChangeReceiver extends BroadcastReceiver {

    /**
     * Starts the service when the network is connected and the setting is enabled.
     * @param context context
     * @param intent intent
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        NetworkMonitor network = NetworkMonitor.getInstance();

        // Returning here means a disabled monitor skips both the connectivity check and the
        // settings lookup.
        if (!network.isEnabled()) {
            return;
        }

        final boolean active = network.isConnected(context);
        final boolean settingEnabled = UltralightSettings.getInstance().getBoolean("ULSETT_a1");

        if (settingEnabled && active) {
            try {
                final Intent startIntent = new Intent(context, UltralightService.class);
                int startType = -9;
                // The service receives the start type under the extra key "extra_data_starttype".
                startIntent.putExtra(
                        "extra_data_starttype",
                        startType);

                // ContextCompat uses startForegroundService on API 26 and later and plain
                // startService below it.
                ContextCompat.startForegroundService(context, startIntent);

            } catch (UnsupportedOperationException e) {
                e.getMessage();
            }
        }
    }
}
