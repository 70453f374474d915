/*
 * A one-argument lambda that takes an Exception, writes a "Pre-init failed!!!" entry through
 * FileLogger with a tag from decodeString, and returns Unit. The static block calls initKey before
 * it creates INSTANCE, so key is set before any decode runs. The static state and counter advance
 * on every invoke and decode.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class InitFailureHandler extends Lambda implements Function1 {
    private static int state = 1;
    private static long key;
    public static final InitFailureHandler INSTANCE;
    private static int counter;

    static {
        initKey();
        INSTANCE = new InitFailureHandler();
        int step = state + 91;
        counter = step % 128;
        int parity = step % 2;
    }

    @Override
    public final Object invoke(Object obj) {
        int step = counter + 33;
        state = step % 128;
        int parity = step % 2;
        // The argument must be a non-null Exception. The cast throws ClassCastException for any
        // other type, and the check throws for null.
        Intrinsics.checkNotNullParameter((Exception) obj, "");
        FileLogger.log("", decodeString(new char[]{}).intern(), "Pre-init failed!!!", true);
        Unit unit = Unit.INSTANCE;
        int next = counter + 9;
        state = next % 128;
        if (next % 2 != 0) {
            return unit;
        }
        // This path always throws an ArithmeticException.
        int trap = 82 / 0;
        return unit;
    }

    // Decodes an obfuscated string: the first four chars of the seeded buffer form the key block.
    private static String decodeString(char[] cipherText) {
        int step = state + 23;
        counter = step % 128;
        int parity = step % 2;
        char[] out = CharDecoder.seed(key, cipherText);
        int i = 4;
        while (i < out.length) {
            int next = state + 59;
            counter = next % 128;
            // The loop never changes state, so next has the same parity on every pass and one
            // branch runs throughout.
            if (next % 2 == 0) {
                out[i] = (char) (out[i] ^ out[i % 4] ^ (i - 4) * key);
                i++;
                continue;
            }
            out[i] = (char) ((out[i] & out[i << 4]) - (i >> 3 ^ key));
            i += 99;
        }
        return new String(out, 4, out.length - 4);
    }

    InitFailureHandler() {
        super(1);
    }

    static void initKey() {
        key = 1528003873845426395L;
    }
}
