/*
 * Drives a periodic job through AlarmManager. schedule registers an inexact repeating alarm that
 * broadcasts ACTION_HALF_DAILY to this receiver, unless a matching PendingIntent already exists.
 * onReceive reacts only to that action by asking the VPN manager to schedule a task and then
 * setting its state to 0. decodeText turns encoded text into the log tags used here.
 */
package app.core;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.appcompat.R;

public class HalfDailyReceiver extends BroadcastReceiver {
    protected static final String ACTION_HALF_DAILY = "com.example.vpn.core.HALF_DAILY_EVENT";
    // Rotating counters used only for control-flow obfuscation
    private static int flowCounter = 0;
    private static int flowState = 1;

    @Override
    public void onReceive(Context context, Intent intent) {
        flowCounter = (flowState + 107) % 128;
        // Any broadcast with a different action is ignored apart from the counter update.
        if (ACTION_HALF_DAILY.equals(intent.getAction())) {
            flowCounter = (flowState + 53) % 128;
            Logger3.debug(decodeText("").intern(), "half-daily");
            VpnContext.getVpnManager().scheduleTask(79200L, null);
            VpnContext.getVpnManager().setState(0);
        }
        flowState = (flowCounter + 21) % 128;
    }

    public static void schedule(Context context) {
        flowState = (flowCounter + 19) % 128;
        AlarmManager alarmManager = (AlarmManager) context.getSystemService("alarm");
        if (alarmManager != null) {
            Intent intent = new Intent(context, HalfDailyReceiver.class);
            intent.setAction(ACTION_HALF_DAILY);
            // Flag 536870912 is PendingIntent.FLAG_NO_CREATE, so this only looks up an existing
            // broadcast without creating one. The request code 1 and the intent must match the
            // ones used when scheduling for the lookup to find it.
            if ((PendingIntent.getBroadcast(context, 1, intent, 536870912) == null ? '\'' : '6') == '\'') {
                flowCounter = (flowState + 17) % 128;
                // Type 3 is AlarmManager.ELAPSED_REALTIME. The first trigger is 900000 ms (15
                // minutes) after ClockUtils.now(), then every 43200000 ms (12 hours). Flag
                // 134217728 is FLAG_UPDATE_CURRENT.
                alarmManager.setInexactRepeating(3, ClockUtils.now() + 900000L, 43200000L, PendingIntent.getBroadcast(context, 1, intent, 134217728));
                Logger3.verbose(decodeText("").intern(), "alarm scheduled ");
                return;
            }
            Logger3.verbose(decodeText("").intern(), "alarm already scheduled");
        }
    }

    // Decodes the log tag
    private static String decodeText(String text) {
        // Empty input returns at once, before any counter update or decoding.
        if (text.isEmpty()) {
            return ""; // the hidden string is empty in this source
        }
        int i = flowState + 33;
        flowCounter = i % 128;
        // When flowState plus 33 is odd, a NullPointerException leaves decodeText; this can happen
        // only for non-empty text.
        if (i % 2 != 0) {
            try {
                ((HalfDailyReceiver) null).hashCode();
            } catch (Throwable th) {
                throw th;
            }
        }
        char[] decoded = R.if_.RemoteActionCompatParcelizer(5277825436187071077L, text.toCharArray());
        flowCounter = (flowState + 117) % 128;
        int index = 4;
        while ((index < decoded.length ? 18 : '/') == 18) {
            flowState = (flowCounter + 43) % 128;
            // Each character from index 4 is XORed with one of the first four characters (chosen
            // by index mod 4) and with (index − 4) times the constant. The result drops the first
            // four.
            decoded[index] = (char) ((int) ((((long) decoded[index]) ^ ((long) decoded[index % 4])) ^ (((long) (index - 4)) * 5277825436187071077L)));
            index++;
        }
        return new String(decoded, 4, decoded.length - 4);
    }
}
