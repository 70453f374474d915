/*
 * Adapts an AntivirusScanner into a task: execute checks that parameters is a non-null Unit,
 * decodes a string and returns getIntegerValue(). decryptString takes a slice of the static table
 * described by params {start, length, shift, rotation}. It then undoes bit encoding when flags is
 * non-null, moves rotation chars, optionally reverses, and subtracts shift. initTable must fill
 * table in the static initializer before any decode, and the counters mod and counter are shared
 * and advanced on every call.
 */
package app.core;

import java.util.concurrent.Executor;
import java.util.logging.Logger;
import kotlin.Unit;

public final class ExecutorTransportFactory extends LiveDataTask {
    // Branch-selection counters, advanced on every call.
    private static int mod;
    /**
     * Source chars for every decode. It is set only by initTable, and each call copies a slice of
     * it.
     */
    private static char[] table;
    private static int counter;
    private final AntivirusScanner antivirusScanner;

    static {
        counter = 1;
        initTable();
        int next = mod + 43;
        counter = next % 128;
    }

    @Override
    public final Object execute(Object parameters) {
        int next = mod + 77;
        counter = next % 128;
        ParameterChecks.checkParameterNotNull((Unit) parameters, "parameters");
        // The decoded string is interned and then dropped; the return value comes only from the
        // scanner.
        decryptString(null, new int[]{}, true).intern();
        Integer value = this.antivirusScanner.getIntegerValue();
        next = mod + 93;
        counter = next % 128;
        // For odd values of next the scanner value is returned at once.
        if (next % 2 != 0) {
            return value;
        }
        ((ExecutorTransportFactory) null).superHashCode();
        return value;
    }

    public ExecutorTransportFactory(AntivirusScanner antivirusScanner) {
        super();
        ParameterChecks.checkParameterNotNull(antivirusScanner, "antiVirus");
        this.antivirusScanner = antivirusScanner;
    }

    // Slices the table by start, length, shift and rotation, then undoes the optional bit encoding, rotation, reversal and shift.
    private static String decryptString(byte[] flags, int[] params, boolean reverse) {
        // params needs at least four entries, and start + length must lie within table, or the
        // array access or arraycopy throws.
        int start = params[0];
        int length = params[1];
        int shift = params[2];
        int rotation = params[3];
        char[] source = table;
        char[] chars = new char[length];
        System.arraycopy(source, start, chars, 0, length);

        if (flags != null) {
            int next = counter + 49;
            mod = next % 128;
            char[] decoded = new char[length];
            char previous = '\0';
            // Each output char is the source char doubled, plus the flag bit, minus the previous
            // decoded char; source 3, flag 1 and previous 2 give 6 + 1 - 2 = 5.
            for (int i = 0; i < length; i++) {
                next = mod + 61;
                counter = next % 128;
                if (flags[i] == 1) {
                    decoded[i] = (char) ((chars[i] << 1) + 1 - previous);
                } else {
                    decoded[i] = (char) ((chars[i] << 1) - previous);
                    next = counter + 119;
                    mod = next % 128;
                }
                previous = decoded[i];
                next = counter + 1;
                mod = next % 128;
            }
            chars = decoded;
        }

        // Moves the first rotation chars to the end: "abcde" with rotation 2 gives split 3 and
        // becomes "cdeab". A rotation larger than length makes split negative and arraycopy
        // throws.
        if (rotation > 0) {
            int next = mod + 25;
            counter = next % 128;
            char[] copy = new char[length];
            System.arraycopy(chars, 0, copy, 0, length);
            int split = length - rotation;
            System.arraycopy(copy, 0, chars, split, rotation);
            System.arraycopy(copy, rotation, chars, 0, split);
        }

        // Reversal runs after rotation, so swapping these steps would give different output.
        if (reverse) {
            char[] reversed = new char[length];
            for (int i = 0; i < length; i++) {
                reversed[i] = chars[length - i - 1];
            }
            chars = reversed;
        }

        // Subtracts params[2], the same value as shift, from every char; 'd' with shift 3 becomes
        // 'a'.
        if (shift > 0) {
            int next = counter + 77;
            mod = next % 128;
            for (int i = 0; i < length; i++) {
                chars[i] -= params[2];
            }
        }

        return new String(chars);
    }

    static void initTable() {
        table = new char[]{};
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
