/*
 * Handles a failure of the combined block-count stream: handle logs the exception after a fixed
 * prefix through FileLogger, under a tag from decrypt, and returns 0, which invoke boxes as a Long
 * for BlockCountMapper's helper call. The static seed and state counters are rewritten modulo 128
 * by invoke, handle and decrypt, so the branch that decrypt or handle takes depends on earlier
 * calls.
 */
package app.core;

import app.core.edu;
import app.core.eex;
import app.core.eez;

final class BlockCountErrorHandler extends eez implements edu {
    // Counters that steer the obfuscator's junk branches.
    private static int state;
    private static long mask;
    public static final BlockCountErrorHandler INSTANCE;
    private static int seed;

    // Decodes an obfuscated string; the first character is the key.
    private static String decrypt(char[] input) {
        char key = input[0];
        // Output positions 0 onward line up with input positions 1 onward, so the result is one
        // char shorter; a 3-char input gives 2 chars.
        char[] output = new char[input.length - 1];
        int step = state + 39;
        seed = step % 128;
        int parity = step % 2;
        int index = 1;
        while (index < input.length) {
            step = state + 97;
            seed = step % 128;
            if (step % 2 != 0) {
                // Each char is input[index] XOR index times the key XOR mask, cut to its low 16
                // bits by the cast.
                output[index - 1] = (char) (input[index] ^ index * key ^ mask);
                index++;
            } else {
                long value = input[index] ^ index % key;
                output[index >>> 0] = (char) (value / mask);
                index += 111;
            }
        }
        return new String(output);
    }

    static void initCipher() {
        mask = 5616113168009140095L;
    }

    static {
        seed = 1;
        // initCipher sets mask, which decrypt reads, so it runs in the static initializer before
        // any invoke can reach decrypt.
        initCipher();
        INSTANCE = new BlockCountErrorHandler();
        int step = state + 77;
        seed = step % 128;
        int parity = step % 2;
    }

    BlockCountErrorHandler() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        int step = seed + 3;
        state = step % 128;
        int parity = step % 2;
        Long valueOf = Long.valueOf(handle((Exception) obj));
        step = state + 33;
        seed = step % 128;
        parity = step % 2;
        return valueOf;
    }

    private static long handle(Exception exc) {
        eex.IconCompatParcelizer((Object) exc, "");
        StringBuilder sb = new StringBuilder();
        sb.append("observeCombinedBlockCountUseCase error ");
        sb.append(exc);
        FileLogger.log("", decrypt(new char[]{}).intern(), sb.toString(), true);
        int step = seed + 19;
        state = step % 128;
        if (step % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return 0L;
    }
}
