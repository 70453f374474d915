/*
 * Passes a Boolean through unchanged for DefaultBrowserAvailabilityChecker, then calls decrypt and
 * discards the interned string. decrypt XORs each char after the first with its index times the
 * key and with mask, which initCipher sets in the static initializer. seed and state are static
 * counters that the static block, invoke and decrypt rewrite modulo 128.
 */
package app.core;

import app.core.edu;
import app.core.eez;

final class DefaultBrowserResultMapper extends eez implements edu {
    private static long mask;
    // Counters that steer the obfuscator's junk branches.
    private static int seed = 1;
    public static final DefaultBrowserResultMapper INSTANCE;
    private static int state;

    // Decodes an obfuscated string; the first character is the key.
    private static String decrypt(char[] input) {
        // Returning here skips the counter update as well as the key read.
        if (input.length == 0) {
            return ""; // the hidden string is empty in this source
        }
        int step = seed + 19;
        state = step % 128;
        int parity = step % 2;
        char key = input[0];
        char[] output = new char[input.length - 1];
        for (int index = 1; index < input.length; index++) {
            output[index - 1] = (char) (input[index] ^ index * key ^ mask);
            step = seed + 31;
            state = step % 128;
            parity = step % 2;
        }
        return new String(output);
    }

    static void initCipher() {
        mask = 2062628429172813551L;
    }

    static {
        initCipher();
        INSTANCE = new DefaultBrowserResultMapper();
        int step = seed + 111;
        state = step % 128;
        int parity = step % 2;
    }

    DefaultBrowserResultMapper() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        int step = state + 91;
        seed = step % 128;
        int parity = step % 2;
        // Boolean.valueOf returns the cached TRUE or FALSE; a null argument makes the unboxing
        // throw NullPointerException.
        Boolean bool = Boolean.valueOf(((Boolean) obj).booleanValue());
        decrypt(new char[]{}).intern();
        step = state + 85;
        seed = step % 128;
        parity = step % 2;
        return bool;
    }
}
