/*
 * Handles a failure of the default-browser stream: invoke logs the exception after a fixed prefix
 * through FileLogger, under a tag from decrypt, and returns false to
 * DefaultBrowserAvailabilityChecker's helper call. decrypt reads mask, which initCipher sets in
 * the static initializer. seed and state are static counters that decrypt and invoke rewrite
 * modulo 128.
 */
package app.core;

import app.core.edu;
import app.core.eex;
import app.core.eez;

final class DefaultBrowserErrorHandler extends eez implements edu {
    // Counters that steer the obfuscator's junk branches.
    private static int seed = 1;
    private static long mask;
    public static final DefaultBrowserErrorHandler INSTANCE;
    private static int state;

    static {
        initCipher();
        INSTANCE = new DefaultBrowserErrorHandler();
        int step = seed + 27;
        state = step % 128;
        if (step % 2 != 0) {
            int length = ((Object[]) null).length;
        }
    }

    // Decodes an obfuscated string; the first character is the key.
    private static String decrypt(char[] input) {
        // An empty array has no key char, so this check returns before input[0] would be read.
        if (input.length == 0) {
            return ""; // the hidden string is empty in this source
        }
        char key = input[0];
        char[] output = new char[input.length - 1];
        int step = seed + 87;
        state = step % 128;
        int parity = step % 2;
        for (int index = 1; index < input.length; index++) {
            step = state + 57;
            seed = step % 128;
            parity = step % 2;
            // The output index trails the input index by one. Each char is input[index] XOR index
            // times the key XOR mask, cut to 16 bits, so a 4-char input yields 3 chars.
            output[index - 1] = (char) (input[index] ^ index * key ^ mask);
        }
        return new String(output);
    }

    static void initCipher() {
        mask = 6144491309271818497L;
    }

    DefaultBrowserErrorHandler() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        Exception exc = (Exception) obj;
        eex.IconCompatParcelizer((Object) exc, "");
        StringBuilder sb = new StringBuilder();
        sb.append("defaultBrowserResultLiveData error ");
        sb.append(exc);
        FileLogger.log("", decrypt(new char[]{}).intern(), sb.toString(), true);
        Boolean valueOf = Boolean.valueOf(false);
        int step = seed + 95;
        state = step % 128;
        if (step % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return valueOf;
    }
}
