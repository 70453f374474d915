/*
 * Reacts to status updates of a profile sync work request. When the work has succeeded and its
 * output carries a non-empty String under 'profile_name', the name is written to the owning
 * ProfileSync's store under SAFE_PROFILE_NAME. A null update, any other state, or a missing or
 * non-String name leaves the store untouched. writeIndex and readIndex are static counters shared
 * across instances.
 */
package app.core;
import androidx.work.WorkInfo;

import android.text.TextUtils;
import android.view.ViewConfiguration;
import androidx.lifecycle.Observer;

final class ProfileSyncObserver implements Observer {
    private static int writeIndex = 1;
    private static int readIndex = 0;
    /**
     * The ProfileSync whose store receives the name; sendAction creates one observer per request
     * and passes itself in.
     */
    private ProfileSync profileSync;
    /**
     * Subtracted from every character in unscramble, after the per-call offset has been added.
     */
    private static int offset = 0xB9;

    ProfileSyncObserver(ProfileSync sync) {
        this.profileSync = sync;
    }

    @Override
    public final void onChanged(Object value) {
        int t = readIndex + 1;
        writeIndex = t % 128;
        int r = t % 2;
        WorkInfo info = (WorkInfo) value;
        // Intermediate states such as ENQUEUED or RUNNING cause no write, and neither does a
        // failed or cancelled run; only SUCCEEDED continues.
        if (info == null) return;
        if (info.getState() != WorkInfo.State.SUCCEEDED) return;

        int t2 = readIndex + 19;
        writeIndex = t2 % 128;
        boolean flag = t2 % 2 == 0;

        String name = null;

        Object raw = info.getOutputData().getKeyValueMap().get("profile_name");
        if (flag) {
            ((ProfileSyncObserver) null).superHashCode();
        }
        // A value under the key that is not a String is ignored, leaving name null.
        if (raw instanceof String) {
            name = (String) raw;
            int t3 = readIndex + 49;
            writeIndex = t3 % 128;
            int r3 = t3 % 2;
        }

        if (name != null && !name.isEmpty()) {
            int skip = TextUtils.lastIndexOf("", '0') + 11;
            float friction = ViewConfiguration.getScrollFriction();
            // The call passes an empty data array, so it returns an empty string whatever the
            // other arguments are.
            unscramble(skip, (friction > 0.0F ? 1 : friction == 0.0F ? 0 : -1) + 285,
                    (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 10, new char[]{}, false).intern();

            SettingsStore2 store = ProfileSync.profileStoreOf(profileSync);
            store.putString(SafeProfileStore.ProfileKey.SAFE_PROFILE_NAME, name);
        }
    }

    /**
     * Shifts each character by offset minus the static offset, rotates the result left by skip,
     * and optionally reverses it; length sets the output size and must not exceed the length of
     * data.
     */
    private static String unscramble(int skip, int offset, int length, char[] data, boolean reverse) {
        if (data.length == 0) return ""; // the hidden string is empty in this source
        int t = writeIndex + 3;
        readIndex = t % 128;
        int r = t % 2;
        char[] buf = new char[length];
        for (int i = 0; i < length; i++) {
            buf[i] = (char) (data[i] + offset);
            buf[i] -= ProfileSyncObserver.offset;
            int t2 = writeIndex + 17;
            readIndex = t2 % 128;
            int r2 = t2 % 2;
        }
        if (skip > 0) {
            int t3 = writeIndex + 73;
            readIndex = t3 % 128;
            int r3 = t3 % 2;
            char[] temp = new char[length];
            System.arraycopy(buf, 0, temp, 0, length);
            System.arraycopy(temp, 0, buf, length - skip, skip);
            System.arraycopy(temp, skip, buf, 0, length - skip);
        }
        if (reverse) {
            int t4 = readIndex + 37;
            writeIndex = t4 % 128;
            int r4 = t4 % 2;
            char[] rev = new char[length];
            for (int i = 0; i < length; i++) {
                rev[i] = buf[length - i - 1];
            }
            buf = rev;
        }
        return new String(buf);
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
