/*
 * A one-argument lambda that takes Unit, runs decryptString on an empty byte array, and returns
 * Unit. decryptString reads its table, shift and branch flags from static fields that initTables
 * sets before INSTANCE is created. keyA is a two-char table and keyB is 10. key1 and key2 are both
 * true, so the byte-array branch is the one taken. The counters state and counter advance on every
 * call, and their parity picks between paths.
 */
package app.core;

import android.text.TextUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class InitSuccessHandler extends Lambda implements Function1 {
    private static int counter = 1;
    public static final InitSuccessHandler INSTANCE;
    private static boolean key1;
    private static boolean key2;
    private static char[] keyA;
    private static int keyB;
    private static int state;

    static {
        // This must come first, because decryptString reads keyA, keyB and key1 from the fields
        // set here.
        initTables();
        INSTANCE = new InitSuccessHandler();
        int step = state + 15;
        counter = step % 128;
        if (step % 2 == 0) {
            // Always throws a NullPointerException.
            int length = ((Object[]) null).length;
        }
    }

    @Override
    public final Object invoke(Object obj) {
        int step = counter + 27;
        state = step % 128;
        int parity = step % 2;
        Intrinsics.checkNotNullParameter((Unit) obj, "");
        // TextUtils.indexOf returns -1 because '0' is not in the empty string, so offset is 126 -
        // (-1) = 127. The byte array is empty, so the decode loop runs zero times.
        decryptString(new byte[]{}, null, 126 - TextUtils.indexOf("", '0', 0), null).intern();
        Unit unit = Unit.INSTANCE;
        int next = counter + 37;
        state = next % 128;
        if (next % 2 != 0) {
            // This path always throws an ArithmeticException.
            int trap = 95 / 0;
            return unit;
        }
        return unit;
    }

    // Decodes the reversed input by looking each value up in keyA, shifted by offset and keyB.
    private static String decryptString(byte[] bytes, char[] chars, int offset, int[] ints) {
        int step = state + 55;
        counter = step % 128;
        char[] table;
        int shift;
        boolean useBytes;
        // Both branches load the same three static fields; only the parity of step differs.
        if (step % 2 != 0) {
            table = keyA;
            shift = keyB;
            useBytes = key1;
        } else {
            table = keyA;
            shift = keyB;
            useBytes = key1;
            // Always throws a NullPointerException.
            ((InitSuccessHandler) null).hashCode();
        }
        int pos = 0;
        // Bytes are read from last to first, so output position pos takes input byte length-1-pos.
        // Each value is keyA[b + offset] minus keyB, so b + offset must be 0 or 1 to index the
        // two-entry keyA; with offset 127, that means b is -127 or -126.
        if (useBytes) {
            int length = bytes.length;
            char[] out = new char[length];
            while (pos < length) {
                out[pos] = (char) (table[bytes[length - 1 - pos] + offset] - shift);
                pos++;
                int next = state + 79;
                counter = next % 128;
                int parity = next % 2;
            }
            return new String(out);
        }
        // With key2 set true by initTables, this int-array path is skipped. When it does run,
        // offset is subtracted here instead of added.
        if (!key2) {
            int length = ints.length;
            char[] out = new char[length];
            int next = counter + 21;
            state = next % 128;
            int parity = next % 2;
            for (; pos < length; pos++) {
                out[pos] = (char) (table[ints[length - 1 - pos] - offset] - shift);
            }
            return new String(out);
        }
        int next = counter + 119;
        state = next % 128;
        int length = chars.length;
        char[] out = new char[length];
        if (next % 2 != 0) {
            pos = 1;
        }
        while (pos < length) {
            out[pos] = (char) (table[chars[length - 1 - pos] - offset] - shift);
            pos++;
            int again = state + 93;
            counter = again % 128;
            int parity = again % 2;
        }
        return new String(out);
    }

    InitSuccessHandler() {
        super(1);
    }

    /**
     * Sets the static table, shift and branch flags that decryptString reads. The static
     * initializer calls it before INSTANCE is built.
     */
    static void initTables() {
        keyB = 10;
        keyA = new char[]{'K', 'z'};
        key2 = true;
        key1 = true;
    }
}
