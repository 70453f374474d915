/*
 * Reports the fine-location permission state. When DeviceUtils gives SDK 29 or higher (112 on the
 * even-parity path), it asks the injected PermissionRepository2; below that it returns a
 * PermissionState marked GRANTED without asking. slot and state are static counters shared by
 * execute, decode and the static block, and their parity chooses the path. decode turns each pair
 * of ints into four chars through BlockCipher.transform with a copy of keys. ConfigEntry only
 * holds a name, a value and a FileSystemEntry.
 */
package app.core;

import android.text.TextUtils;
import kotlin.Unit;

public final class PermissionCheckAction extends LiveDataTask {
    private static int[] keys;
    private static int slot;
    private static int state = 1;
    private final PermissionRepository2 permissions;

    static {
        init();
        int i = state + 109;
        slot = i % 128;
        if (i % 2 != 0) {
            ((PermissionCheckAction) null).hashCode();
        }
    }

    static void init() {
        keys = new int[0];
    }

    @Override
    public final Object execute(Object obj) {
        // After the static block, slot is 110 (state 1 plus 109). So i is 185, state becomes 57,
        // and the odd else-path runs.
        int i = slot + 75;
        state = i % 128;
        if (i % 2 == 0) {
            Intrinsics.checkNotNullParameter((Unit) obj, "parameters");
            decode(31 - TextUtils.getCapsMode("", 0, 0), new int[0]).intern();
            if (DeviceUtils.getSdkInt() >= 112) {
                int i2 = state + 31;
                slot = i2 % 128;
                return this.permissions.getPermissionState(Permission.ACCESS_FINE_LOCATION);
            }
        } else {
            Intrinsics.checkNotNullParameter((Unit) obj, "parameters");
            decode(31 - TextUtils.getCapsMode("", 0, 0), new int[0]).intern();
            if (DeviceUtils.getSdkInt() >= 29) {
                int i4 = state + 31;
                slot = i4 % 128;
                return this.permissions.getPermissionState(Permission.ACCESS_FINE_LOCATION);
            }
        }
        // This is reached when the SDK is below the threshold, for example SDK 28. The permission
        // is then reported as granted without consulting the repository.
        return new PermissionState(Permission.ACCESS_FINE_LOCATION, PermissionStatus.GRANTED);
    }

    public PermissionCheckAction(PermissionRepository2 permissions) {
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        this.permissions = permissions;
    }

    // Decodes an obfuscated string, four chars per pair of ints.
    private static String decode(int i, int[] iArr) {
        if (iArr.length == 0) {
            return ""; // the hidden string is empty in this source
        }
        char[] cArr = new char[4];
        // Each int carries two chars, the high 16 bits first and then the low 16 bits. The output
        // therefore holds twice as many chars as there are ints. Because each step also reads
        // iArr[i2 + 1], the input length must be even.
        char[] cArr2 = new char[(iArr.length << 1)];
        int[] iArr2 = (int[]) keys.clone();
        slot = (state + 101) % 128;
        int i2 = 0;
        while (i2 < iArr.length) {
            slot = (state + 3) % 128;
            cArr[0] = (char) (iArr[i2] >> 16);
            cArr[1] = (char) iArr[i2];
            int i3 = i2 + 1;
            cArr[2] = (char) (iArr[i3] >> 16);
            cArr[3] = (char) iArr[i3];
            BlockCipher.transform(cArr, iArr2, false);
            int i4 = i2 << 1;
            cArr2[i4] = cArr[0];
            cArr2[i4 + 1] = cArr[1];
            cArr2[i4 + 2] = cArr[2];
            cArr2[i4 + 3] = cArr[3];
            i2 += 2;
        }
        // Only the first i chars are kept, so i must be no larger than twice the input length.
        return new String(cArr2, 0, i);
    }

    public static final class ConfigEntry {
        public FileSystemEntry entry;
        public String name;
        public String value;

        private ConfigEntry() {
        }

        public ConfigEntry(String name2, String value2, FileSystemEntry entry2) {
            this.name = name2;
            this.value = value2;
            this.entry = entry2;
        }
    }
}
