package app.core;

import android.view.View;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class ProfileToggleHandler extends Lambda implements Function1 {
    public static final ProfileToggleHandler INSTANCE;

    @Override
    public final Object invoke(Object value) {
        int i = 1;

        {
            int a = counterB + 33;
            counterA = a % 128;
            if (a % 2 == 0) {
                i = 8;
            }
            // Unboxing fails with NullPointerException on null and with ClassCastException on
            // anything that is not a Boolean.
            boolean booleanValue = (Boolean) value;
            String decoded;

            if (i != 1) {
                // resolveSizeAndState(1, 0, 1) gives 1, because spec 0 is unspecified and the
                // state bits of 1 are masked away. So the length is 48 % 1 = 0.
                decoded = decode(48 % View.resolveSizeAndState(1, 0, 1), new int[]{});
            } else {
                // resolveSizeAndState(0, 0, 0) gives 0, so the requested length is 22.
                decoded = decode(22 - (View.resolveSizeAndState(0, 0, 0)), new int[]{});
            }
            String interned = decoded.intern();
            Boolean result = booleanValue;
            int b = counterB;
            counterA = (b + 13) % 128;
            return result;
        }
    }

    // Decodes an obfuscated string constant
    private static String decode(int length, int[] src) {
        // Both call sites pass empty arrays, so this return is what they receive and the buffers
        // are never built.
        if (src.length == 0) {
            return ""; // the hidden string is empty in this source
        }
        char[] chars;
        char[] result;
        int[] keyTable;
        int step = counterB + 103;
        counterA = step % 128;
        boolean firstCondition = step % 2 != 0;

        // The parity of counterB + 103 picks the buffers: odd gives four chars and two output
        // chars per int, even gives three chars and half as many output chars.
        if (firstCondition) {
            chars = new char[4];
            result = new char[src.length << 1];
            keyTable = ProfileToggleHandler.keyTable.clone();
        } else {
            chars = new char[3];
            result = new char[src.length >>> 1];
            keyTable = ProfileToggleHandler.keyTable.clone();
        }

        int i = 0;
        while (true) {
            if (i >= src.length) break;

            int a = counterB;
            counterA = (a + 97) % 128;
            int b = (a + 97) % 2;

            chars[0] = (char)(src[i] >> 16);
            chars[1] = (char) src[i];
            chars[2] = (char)(src[i + 1] >> 16);
            chars[3] = (char) src[i + 1];

            BlockCipher.process(chars, keyTable, false);

            int index = i << 1;
            result[index] = chars[0];
            result[index + 1] = chars[1];
            result[index + 2] = chars[2];
            result[index + 3] = chars[3];

            i += 2;
        }

        // length must not exceed result.length.
        return new String(result, 0, length);
    }

    static void initKeys() {
        keyTable = new int[]{};
    }

    private static int counterB;
    private static int[] keyTable;
    private static int counterA = 1;

    ProfileToggleHandler() {
        super(1);
    }

    static {
        initKeys();
        INSTANCE = new ProfileToggleHandler();
        // counterA is initialised to 1 in its declaration before this block runs, so a = 8,
        // counterB becomes 8, b is 0, and the division is not reached.
        int a = counterA + 7;
        counterB = a % 128;
        int b = a % 2;
        if (b != 0) {
            // throws ArithmeticException when the counter is odd
            int unused = 59 / 0;
        }
    }
}
