/*
 * Bundles a LifecycleController with a Boolean-taking callback, and offers a static routine that
 * turns packed ints into a string. The constructor rejects null for either argument, and both stay
 * final after that. decrypt reads keyTable, which the static initializer fills through
 * initKeyTable before any call can run. stateA and stateB are shared static counters kept in the
 * range 0..127, and their parity picks branches.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DeviceAdminWrapper {

    private static int stateB = 0;
    private static int stateA = 1;
    public final LifecycleController deviceAdmin;
    public final Function1<Boolean, Unit> callback;
    private static int[] keyTable;

    static {
        initKeyTable();
        int i = stateB + 99;
        stateA = i % 128;
        int i1 = i % 2;
    }

    public DeviceAdminWrapper(LifecycleController deviceAdmin, Function1<? super Boolean, Unit> callback) {
        Intrinsics.checkNotNullParameter(deviceAdmin, "deviceAdmin");
        Intrinsics.checkNotNullParameter(callback, "callback");
        this.deviceAdmin = deviceAdmin;
        this.callback = (Function1<Boolean, Unit>) callback;
    }

    /**
     * Each int carries two chars, high 16 bits first. Every pair of ints is unpacked into a
     * four-char block, run through BlockCipher.transform with a per-call clone of the key table,
     * and written back at index 2*i2.
     */
    public static String decrypt(int length, int[] data) {
        char[] block;
        char[] result;
        int[] key;
        int i2;
        int i3 = stateA + 33;
        stateB = i3 % 128;
        if (i3 % 2 != 0) {
            block = new char[4];
            result = new char[data.length >>> 1];
            key = (int[]) keyTable.clone();
            i2 = 1;
        } else {
            block = new char[4];
            result = new char[data.length << 1];
            key = (int[]) keyTable.clone();
            i2 = 0;
        }
        while (i2 < data.length) {
            // With i2 = 0, data[0] and data[1] fill result[0..3], and data[2] and data[3] fill
            // result[4..7]. The data array must hold an even number of ints.
            block[0] = (char) (data[i2] >> 16);
            block[1] = (char) data[i2];
            int i4 = i2 + 1;
            block[2] = (char) (data[i4] >> 16);
            block[3] = (char) data[i4];
            BlockCipher.transform(block, key, false);
            int i5 = i2 << 1;
            result[i5] = block[0];
            result[i5 + 1] = block[1];
            result[i5 + 2] = block[2];
            result[i5 + 3] = block[3];
            i2 += 2;
            int i6 = stateA + 73;
            stateB = i6 % 128;
            int i7 = i6 % 2;
        }
        // Only the first length chars are kept, so length cannot exceed the size of result.
        return new String(result, 0, length);
    }

    /**
     * Must run before decrypt, because decrypt clones this table. The static initializer
     * guarantees that order.
     */
    static void initKeyTable() {
        keyTable = new int[]{};
    }
}
