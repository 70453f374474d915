/*
 * Handles an Exception by logging "Privacy enabled error" plus the exception through FileLogger,
 * then returning Boolean.FALSE. The log tag comes from decrypt. decrypt reads characters from the
 * alphabet table using the shift and the mode flags, which initDecoder sets during class setup,
 * before INSTANCE is assigned. invoke updates the branch counters as it runs, but its return value
 * is FALSE in every case.
 */
package app.core;

import android.util.TypedValue;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class PrivacyErrorLogger extends Lambda implements Function1 {
    /**
     * Lookup table for decrypt: each input value, adjusted by the offset, indexes this table, and
     * shift is subtracted from the character found.
     */
    private static char[] alphabet;
    private static int shift;
    // Branch counters that only steer the control flow.
    private static int branchSeed;
    /**
     * decrypt checks this flag first; when it is true, the char and int inputs are ignored.
     */
    private static boolean decodeBytes;
    /**
     * Consulted only when decodeBytes is false: true selects the char input and false the int
     * input.
     */
    private static boolean decodeChars;
    public static final PrivacyErrorLogger INSTANCE;
    private static int branchState;

    static {
        try {
            branchState = 1;
            Exception e;
            try {
                initDecoder();
            } catch (Exception caught) {
                e = caught;
                throw e;
            }
            PrivacyErrorLogger logger = new PrivacyErrorLogger();
            try {
                INSTANCE = logger;
            } catch (Exception caught) {
                e = caught;
                throw e;
            }
            // branchSeed is still 0 here, so step is 83 and branchState becomes 83.
            int step = branchSeed + 83;
            branchState = step % 128;
            int parity = step % 2;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    @Override
    public final Object invoke(Object it) {
        // An argument that is not an Exception fails this cast with ClassCastException.
        Exception error = (Exception) it;
        Intrinsics.checkNotNullParameter((Object) error, "");
        StringBuilder builder = new StringBuilder().append("Privacy enabled error ").append(error);
        byte[] encoded = {};
        // complexToFloat(0) is 0.0, so the sign expression below evaluates to 0 and decrypt
        // receives offset 127.
        float complexToFloat = TypedValue.complexToFloat(0);
        FileLogger.log("",
                decrypt(encoded, null,
                (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 127, null).intern(), builder.toString(),
                true);
        Boolean result = Boolean.FALSE;
        int step = branchSeed + 17;
        branchState = step % 128;
        int parity = step % 2;
        return result;
    }

    // Decodes an obfuscated string from the character table.
    private static String decrypt(byte[] bytes, char[] chars, int offset, int[] ints) {
        try {
            char[] table = alphabet;
            int shift = PrivacyErrorLogger.shift;
            int byteMode = decodeBytes ? 3 : 96;
            int index = 0;
            // initDecoder sets decodeBytes, so this byte path is the one taken. It reads the input
            // backwards, so out[0] comes from the last byte. Here the byte is added to offset; the
            // char and int paths subtract offset instead.
            if (byteMode != 96) {
                try {
                    int step = branchState + 49;
                    branchSeed = step % 128;
                    int parity = step % 2;
                } catch (Exception e) {
                    throw e;
                }
                int length = bytes.length;
                char[] out = new char[length];
                for (int i = 0; (i < length ? 0 : 1) == 0; i++) {
                    // Example: with offset 127, a byte of -100 selects table[27], and the output
                    // character is table[27] minus shift.
                    out[i] = (char) (table[bytes[length - 1 - i] + offset] - shift);
                }
                return new String(out);
            }
            // Reached only when decodeBytes is false; both remaining paths also read their input
            // in reverse order.
            if ((decodeChars ? 59 : 86) != 59) {
                int length = ints.length;
                char[] out = new char[length];
                while (index < length) {
                    out[index] = (char) (table[ints[length - 1 - index] - offset] - shift);
                    index++;
                    int seed;
                    Exception e;
                    try {
                        seed = branchSeed;
                    } catch (Exception caught) {
                        e = caught;
                        throw e;
                    }
                    int step = seed + 67;
                    int state = step % 128;
                    try {
                        branchState = state;
                        int parity = step % 2;
                        continue;
                    } catch (Exception caught) {
                        e = caught;
                    }
                    throw e;
                }
                return new String(out);
            }
            int length = chars.length;
            char[] out = new char[length];
            for (int i = 0; (i < length ? 1 : 0) != 0; i++) {
                out[i] = (char) (table[chars[length - 1 - i] - offset] - shift);
            }
            return new String(out);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    PrivacyErrorLogger() {
        super(1);
    }

    /**
     * Runs once from class setup before INSTANCE is assigned; decrypt reads all four values set
     * here.
     */
    static void initDecoder() {
        shift = 258;
        alphabet = new char[]{};
        decodeChars = true;
        decodeBytes = true;
    }

    /**
     * The unchecked rethrow used by class setup and decrypt, which passes any Throwable through as
     * it is.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
