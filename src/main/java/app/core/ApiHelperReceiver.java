/*
 * Dispatches system broadcasts to an ApiHelper. Connectivity changes go to its tunnel watcher,
 * Wi-Fi P2P connection changes go to its P2P handler, and tethering changes replace the helper's
 * tethered set when it differs. Screen on and off update the helper's screen flag and then reach
 * every monitor. Device idle changes are only logged, and only on API 23 or later. Static counters
 * are stepped mod 128 on each call, and in some paths their parity picks a branch.
 */
package app.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.p2p.WifiP2pGroup;
import android.os.Build;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Locale;

final class ApiHelperReceiver extends BroadcastReceiver {

    private static int cycle;

    private static int phase = 1;

    private static char[] cipherTable = {};

    /**
     * Key mixed with each table character and its index inside decode.
     */
    private static long cipherKey = -7933925348557227308L;

    /**
     * Helper whose watcher, handler, snapshot, screen flag and monitor list the branches read or
     * update.
     */
    private ApiHelper apiHelper;

    ApiHelperReceiver(ApiHelper helper) {
        ApiHelperReceiver.this.apiHelper = helper;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        phase = (cycle + 91) % 128;
        String action = intent.getAction();
        if ("android.net.conn.CONNECTIVITY_CHANGE".equals(action)) {
            int step = cycle + 53;
            phase = step % 128;
            if (step % 2 == 0) {
                ApiHelper.getTunnelWatcher(ApiHelperReceiver.this.apiHelper).onConnectivityChanged(intent);
                ((ApiHelperReceiver) null).superHashCode();
                return;
            }
            ApiHelper.getTunnelWatcher(ApiHelperReceiver.this.apiHelper).onConnectivityChanged(intent);
            return;
        }
        if ("android.net.wifi.p2p.CONNECTION_STATE_CHANGE".equals(action)) {
            // An absent extra yields null, which is passed to onGroupChanged as is.
            WifiP2pGroup wifiP2pGroup = (WifiP2pGroup) intent.getParcelableExtra("p2pGroupInfo");
            ApiHelper helper = ApiHelperReceiver.this.apiHelper;
            ApiHelper.stepB = (ApiHelper.stepC + 1) % 128;
            ApiHelper.P2pStateHandler p2pStateHandler = helper.p2pHandler;
            ApiHelper.stepC = (ApiHelper.stepB + 61) % 128;
            p2pStateHandler.onGroupChanged(wifiP2pGroup);
            return;
        }
        if ("android.net.conn.TETHER_STATE_CHANGED".equals(action)) {
            int step = cycle + 31;
            phase = step % 128;
            // Which SDK threshold gates tethering handling depends on the parity of the stepped
            // counter.
            if (step % 2 != 0 ? Build.VERSION.SDK_INT < 26 : Build.VERSION.SDK_INT < 91) {
                ArrayList<String> stringArrayListExtra = intent.getStringArrayListExtra("availableArray");
                ArrayList<String> stringArrayListExtra2 = intent.getStringArrayListExtra("activeArray");
                ArrayList<String> stringArrayListExtra3 = intent.getStringArrayListExtra("erroredArray");
                Logger3.log(decode(0, 18).intern(), String.format(Locale.US,
                        "tethering: available%s active%s errored%s", stringArrayListExtra,
                        stringArrayListExtra2, stringArrayListExtra3));
                // Turns the active interface names into the address collection that is compared
                // with the stored snapshot.
                Collection tethered = WifiNetworks.interfaceAddresses(stringArrayListExtra2);
                // Size plus containsAll acts as set equality when there are no duplicates. A
                // snapshot {a,b} against new {a,c} has the same size but fails containsAll, so
                // listeners fire; {a,b} against {b,a} counts as unchanged.
                if (tethered.size() != ApiHelper.getTetheredSnapshot(ApiHelperReceiver.this.apiHelper).size()
                        || !tethered.containsAll(ApiHelper.getTetheredSnapshot(ApiHelperReceiver.this.apiHelper))) {
                    ApiHelper helper = ApiHelperReceiver.this.apiHelper;
                    ApiHelper.stepC = (ApiHelper.stepB + 31) % 128;
                    // The new set is stored before notifying, so listeners that are handed the
                    // helper see the updated state.
                    helper.tethered = tethered;
                    ApiHelper.stepC = (ApiHelper.stepB + 107) % 128;
                    ApiHelper owner = ApiHelperReceiver.this.apiHelper;
                    ApiHelper.stepC = (ApiHelper.stepB + 5) % 128;
                    for (ApiHelper.MonitorListener listener : owner.monitors) {
                        listener.onTetheringChanged(apiHelper);
                    }
                }
            }
        } else if (!"android.os.action.DEVICE_IDLE_MODE_CHANGED".equals(action)) {
            if ("android.intent.action.SCREEN_OFF".equals(action)) {
                int step = phase + 67;
                cycle = step % 128;
                Logger3.log((step % 2 != 0 ? decode(1, 81) : decode(0, 18)).intern(), "screen off");
                // The flag is set before monitors run, so they observe the new screen state.
                ApiHelper.setScreenOff(ApiHelperReceiver.this.apiHelper, true);
                ApiHelper helper = ApiHelperReceiver.this.apiHelper;
                ApiHelper.stepC = (ApiHelper.stepB + 5) % 128;
                Iterator<ApiHelper.MonitorListener> it2 = helper.monitors.iterator();
                while (it2.hasNext()) {
                    phase = (cycle + 25) % 128;
                    it2.next().onScreenStateChanged(false);
                }
            } else if ("android.intent.action.SCREEN_ON".equals(action)) {
                Logger3.log(decode(0, 18).intern(), "screen on");
                ApiHelper.setScreenOff(ApiHelperReceiver.this.apiHelper, false);
                ApiHelper helper = ApiHelperReceiver.this.apiHelper;
                ApiHelper.stepC = (ApiHelper.stepB + 5) % 128;
                for (ApiHelper.MonitorListener listener : helper.monitors) {
                    listener.onScreenStateChanged(true);
                }
            }
        } else if (Build.VERSION.SDK_INT >= 23) {
            // Idle state is read from the power service, not from the intent.
            boolean isDeviceIdleMode = ApiHelper.getPowerState(ApiHelperReceiver.this.apiHelper).isDeviceIdleMode();
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("device idle mode changed: ");
            stringBuilder.append(isDeviceIdleMode);
            Logger3.log(decode(0, 18).intern(), stringBuilder.toString());
        }
    }

    // Decodes an obfuscated string constant from the cipher table.
    private static String decode(int offset, int length) {
        if (cipherTable.length == 0) {
            return ""; // the hidden string is empty in this source
        }
        int step = cycle + 101;
        phase = step % 128;
        char[] output;
        int index;
        // Counter parity sets the starting index to 0 or 1; when it starts at 1, slot 0 keeps its
        // default '\0'.
        if (step % 2 == 0) {
            output = new char[length];
            index = 1;
        } else {
            output = new char[length];
            index = 0;
        }
        while (index < length) {
            int round = cycle + 11;
            phase = round % 128;
            if (round % 2 == 0) {
                output[index] = (char) (int) (cipherTable[offset >> index] % (index | cipherKey));
                index += 54;
                continue;
            }
            // Each char is the table entry at offset + index XORed with index * cipherKey, cut to
            // 16 bits by the char cast.
            output[index] = (char) (int) (cipherTable[offset + index] ^ index * cipherKey);
            index++;
        }
        return new String(output);
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
