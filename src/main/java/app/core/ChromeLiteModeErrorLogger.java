/*
 * A singleton one-argument function that takes an Exception, writes a log entry through
 * FileLogger.log whose message is "needToShowChromeLiteModeInstructions " followed by the
 * exception, and returns Boolean.FALSE. The second log argument is built at call time by decrypt,
 * which XORs each input char with a key state that KeyMixer.mix advances for every index.
 * initFields runs in the static block before INSTANCE is created, so keyChar, key1 and key2 are
 * set before any call.
 */
package app.core;

import android.text.TextUtils;
import android.view.Gravity;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class ChromeLiteModeErrorLogger extends Lambda implements Function1 {
    public static final ChromeLiteModeErrorLogger INSTANCE;
    private static int counterA;
    private static int counterB;
    private static char keyChar;
    private static long key1;
    private static int key2;

    static {
        counterB = 1;
        initFields();
        INSTANCE = new ChromeLiteModeErrorLogger();
        int a = counterA + 89;
        counterB = a % 128;
    }

    ChromeLiteModeErrorLogger() {
        super(1);
    }

    // Decodes an obfuscated string constant
    private static String decrypt(int shift, char[] key, char seed, char[] input, char[] state) {

        int a = counterA + 15;
        counterB = a % 128;

        // Working on clones leaves the caller's key and state arrays unchanged, so every call
        // starts from the same arrays.
        char[] cloned1 = key.clone();
        char[] cloned2 = state.clone();

        // Needs key to have at least one entry and state at least three; the seed and shift only
        // alter these copies.
        cloned1[0] = (char)(cloned1[0] ^ seed);
        cloned2[2] = (char)(cloned2[2] + shift);

        char[] result = new char[input.length];

        int index = 0;
        while (true) {
            boolean condition = index < input.length;

            if (!condition) {
                break;
            }

            KeyMixer.mix(cloned1, cloned2, index);

            // Maps index 0, 1, 2, 3 to slots 3, 0, 1, 2, so key needs at least four entries once
            // input is non-empty. Empty input skips the loop and yields an empty string.
            int shuffledIndex = (index + 3) % 4;
            long shiftedKey1 = key1;

            char encryptedChar = (char)(cloned1[shuffledIndex] ^ input[index]
                    ^ shiftedKey1 ^ key2 ^ keyChar);

            result[index] = encryptedChar;
            index++;
        }


        String resultString = new String(result);
        int b = counterA + 59;
        counterB = b % 128;
        if (b % 2 == 0) {
            // throws NullPointerException when the counter is even
            int length = ((Object[]) null).length;
        }
        return resultString;
    }

    static void initFields() {
        keyChar = 47712;
        key1 = 0L;
        key2 = 0;
    }


    @Override
    public final Object invoke(Object obj) {
        {
            // Any argument that is not an Exception fails here with ClassCastException.
            Exception exception = (Exception) obj;
            Intrinsics.checkParameter(exception, "");

            FileLogger.log("", decrypt(Gravity.getAbsoluteGravity(0, 0), new char[]{}, (char) TextUtils.indexOf("", "", 0), new char[]{}, new char[]{}).intern(), "needToShowChromeLiteModeInstructions " + exception, true);

            // ProfileEnabledChecker passes this function to R.if_.IconCompatParcelizer, so its
            // error path also resolves to false.
            Boolean result = Boolean.FALSE;
            int a = counterA + 7;
            counterB = a % 128;
            if (a % 2 == 0) {
                // throws NullPointerException when the counter is even
                int length = ((Object[]) null).length;
            }
            return result;
        }
    }
}
