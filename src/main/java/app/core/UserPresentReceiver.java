/*
 * Forwards each ACTION_USER_PRESENT broadcast, sent when the user unlocks the device, to a
 * UserPresentListener while registered. The registered flag makes register and unregister
 * idempotent. Registration and unregistration both go through the one stored Context, so they pair
 * up. The stateA and stateB counters are static, so all instances share them.
 */
package app.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.TypedValue;
import android.view.ViewConfiguration;

public final class UserPresentReceiver extends BroadcastReceiver {

    private static int stateB = 0;
    private static int[] keyTable = new int[]{};
    private static int stateA = 1;
    private final Context context;
    private final UserPresentListener listener;
    /**
     * Tracks whether this receiver is currently registered. Unregistering a receiver that Android
     * does not hold would throw IllegalArgumentException.
     */
    private boolean registered = false;

    UserPresentReceiver(Context context, UserPresentListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public final void register() {
        int i = stateA + 89;
        stateB = i % 128;
        int i1 = i % 2;
        // A second register call is skipped, so the receiver is never added twice.
        if (!this.registered) {
            this.context.registerReceiver(this, new IntentFilter("android.intent.action.USER_PRESENT"));
            this.registered = true;
            float fComplexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f);
            // complexToFraction(0, 0, 0) yields 0, so the sign term is 0 and length becomes 22.
            decrypt(22 - (fComplexToFraction > 0.0f ? 1 : fComplexToFraction == 0.0f ? 0 : -1), new int[]{}).intern();
            int i2 = stateA + 89;
            stateB = i2 % 128;
            int i3 = i2 % 2;
        }
    }

    public final void unregister() {
        int i = stateA + 11;
        stateB = i % 128;
        if (i % 2 == 0) {
            if (!this.registered) {
                int i2 = stateA + 13;
                stateB = i2 % 128;
                int i3 = i2 % 2;
                return;
            }
        } else {
            boolean wasRegistered = this.registered;
            int length = ((Object[]) null).length;
            if (!wasRegistered) {
                int i2 = stateA + 13;
                stateB = i2 % 128;
                int i3 = i2 % 2;
                return;
            }
        }
        // Reached only when registered. Clearing the flag afterwards lets a later register add the
        // receiver again.
        this.context.unregisterReceiver(this);
        this.registered = false;
        decrypt((ViewConfiguration.getPressedStateDuration() >> 16) + 22, new int[]{}).intern();
        int i2 = stateA + 13;
        stateB = i2 % 128;
        int i3 = i2 % 2;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // The action is compared on the constant side, so an Intent with a null action is ignored
        // without throwing.
        if ("android.intent.action.USER_PRESENT".equals(intent.getAction())) {
            int i = stateB + 95;
            stateA = i % 128;
            if (i % 2 == 0) {
                decrypt(0 - ViewConfiguration.getKeyRepeatTimeout() / 52, new int[]{}).intern();
            } else {
                decrypt(22 - (ViewConfiguration.getKeyRepeatTimeout() >> 16), new int[]{}).intern();
            }
            // The listener runs on the thread that delivers the broadcast, which is the main
            // thread for a registration without a Handler.
            this.listener.onUserPresent();
        }
        int i2 = stateA + 77;
        stateB = i2 % 128;
        if ((i2 % 2 != 0 ? (char) 26 : ')') != ')') {
            throw null;
        }
    }

    /**
     * Unpacks int pairs into four-char blocks the same way as DeviceAdminWrapper.decrypt, through
     * BlockCipher.transform with a cloned key table. An empty data array returns at once, before
     * any counter update.
     */
    private static String decrypt(int length, int[] data) {
        if (data.length == 0) {
            return ""; // the hidden string is empty in this source
        }
        int i2 = stateB + 101;
        stateA = i2 % 128;
        int i3 = i2 % 2;
        char[] block = new char[4];
        char[] result = new char[data.length << 1];
        int[] key = (int[]) keyTable.clone();
        int i4 = stateB + 121;
        stateA = i4 % 128;
        int i5 = i4 % 2;
        int i6 = 0;
        while (true) {
            if (!(i6 < data.length)) {
                // length must not exceed twice the size of data, or the String constructor throws.
                return new String(result, 0, length);
            }
            block[0] = (char) (data[i6] >> 16);
            block[1] = (char) data[i6];
            int i7 = i6 + 1;
            block[2] = (char) (data[i7] >> 16);
            block[3] = (char) data[i7];
            BlockCipher.transform(block, key, false);
            int i8 = i6 << 1;
            result[i8] = block[0];
            result[i8 + 1] = block[1];
            result[i8 + 2] = block[2];
            result[i8 + 3] = block[3];
            i6 += 2;
        }
    }

    /**
     * Receives one onUserPresent call per matching broadcast while the receiver is registered.
     */
    public interface UserPresentListener {

        void onUserPresent();
    }
}
