/*
 * Runs a decode step whose string is interned and then dropped, and always answers Boolean.FALSE
 * for a Unit parameter. The static initializer calls initKeys before anything else, so the table,
 * offset and flags that decode reads are set first. The two static ints counter and stateIndex are
 * written in turn by execute and decode, and the parity of each sum picks the branch taken.
 */
package app.core;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.concurrent.Executor;
import kotlin.Unit;

public final class AssetPackStateTask extends LiveDataTask {
    /**
     * Lookup table indexed by each input element after the shift is applied; initKeys sets it
     * before any decode call.
     */
    private static char[] keyChars;
    /**
     * When true, decode reads the byte array and ignores the other two buffers.
     */
    private static boolean flagFirst;
    private static int counter;
    /**
     * Subtracted from every table entry that decode emits.
     */
    private static int offset;
    /**
     * Consulted only when flagFirst is false: true selects the char buffer, false the int buffer.
     */
    private static boolean flagSecond;
    private static int stateIndex;

    static {
        try {
            // Must run before decode touches the table; any exception is rethrown unchanged, so
            // class initialization fails.
            initKeys();
        } catch (Exception e) {
            throw e;
        }
        // counter starts at 1, so next is 4 and stateIndex becomes 4.
        counter = 1;
        int next = counter + 3;
        stateIndex = next % 128;
        char c = next % 2 != 0 ? '^' : 31;
    }

    public AssetPackStateTask(PreferenceReader buildConfiguration) {
        // The configuration goes only to this check with its parameter name and is not kept in a
        // field.
        eex.IconCompatParcelizer(buildConfiguration, "buildConfiguration");
    }

    @Override
    public final Object execute(Object parameters) {
        String decode;
        // With counter at 1, next is 94 and stateIndex becomes 94; 94 is even, so the second
        // branch runs.
        int next = counter + 93;
        stateIndex = next % 128;
        if (next % 2 != 0) {
            eex.IconCompatParcelizer((Unit) parameters, "parameters");
            decode = decode(new byte[0], (char[]) null, 75 - TextUtils.getTrimmedLength(""), (int[]) null);
        } else {
            eex.IconCompatParcelizer((Unit) parameters, "parameters");
            decode = decode(new byte[0], (char[]) null, TextUtils.getTrimmedLength("") + 127, (int[]) null);
        }
        // The decoded string is interned and discarded; the returned value never depends on it.
        decode.intern();
        // Both branches end here with the same result.
        return Boolean.FALSE;
    }

    // Decodes an obfuscated string from whichever buffer the static flags select
    private static String decode(byte[] asciiBytes, char[] charBuffer, int shift, int[] intBuffer) {
        // Both branches load the same table, base and byte-path flag.
        int next = counter + 29;
        stateIndex = next % 128;
        int index = 0;
        char[] table;
        int base;
        boolean useBytes;
        if (next % 2 != 0) {
            table = keyChars;
            base = offset;
            boolean first = flagFirst;
            try {
                int unused = 28 / 0;
                useBytes = first;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            table = keyChars;
            base = offset;
            useBytes = flagFirst;
        }
        if (useBytes) {
            int length = asciiBytes.length;
            char[] result = new char[length];
            while (index < length) {
                // stateIndex is not changed inside this loop, so step has the same parity on every
                // pass and all elements take one branch.
                int step = stateIndex + 119;
                counter = step % 128;
                if (step % 2 == 0) {
                    result[index] = (char) (table[asciiBytes[length >>> 1 >> index] >> shift] - base);
                    // The even-step branch jumps 117 places, so a buffer of 117 or fewer elements
                    // gets only its first slot written.
                    index += 117;
                    continue;
                }
                // Reads from the far end, so the output comes out reversed; for length 3, index 0
                // reads element 2.
                result[index] = (char) (table[asciiBytes[length - 1 - index] + shift] - base);
                index++;
            }
            return new String(result);
        }
        if (flagSecond) {
            int step = counter + 53;
            stateIndex = step % 128;
            int length = charBuffer.length;
            char[] result2 = new char[length];
            for (; index < length; index++) {
                int step2 = stateIndex + 81;
                counter = step2 % 128;
                // Here the shift is subtracted before the lookup, whereas the byte path adds it.
                result2[index] = (char) (table[charBuffer[length - 1 - index] - shift] - base);
            }
            return new String(result2);
        }
        // Reached only when both flags are false; this path updates neither counter.
        int length = intBuffer.length;
        char[] result3 = new char[length];
        for (; index < length; index++) {
            result3[index] = (char) (table[intBuffer[length - 1 - index] - shift] - base);
        }
        return new String(result3);
    }

    static void initKeys() {
        // Both flags true send decode down the byte-array path.
        offset = 25;
        keyChars = new char[0];
        flagSecond = true;
        flagFirst = true;
    }
}
