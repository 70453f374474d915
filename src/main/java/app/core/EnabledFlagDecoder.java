/*
 * A Function1 that returns its Boolean argument unchanged. On each call, invoke also runs decrypt
 * on a char array and interns the resulting string, then discards it. decrypt needs the long key
 * that initKey sets during class setup, before INSTANCE is created.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class EnabledFlagDecoder extends Lambda implements Function1 {
    // Branch counters that only steer the control flow.
    private static int branchSeed = 1;
    private static long key;
    public static final EnabledFlagDecoder INSTANCE;
    private static int branchState;

    static {
        initKey();
        INSTANCE = new EnabledFlagDecoder();
        // branchSeed is 1 here, so step is 34 and branchState becomes 34.
        int step = branchSeed + 33;
        branchState = step % 128;
        if ((step % 2 != 0 ? 54 : 65) == 54) {
            try {
                ((EnabledFlagDecoder) null).superHashCode();
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    @Override
    public final Object invoke(Object it) {
        int entryStep = branchState + 49;
        branchSeed = entryStep % 128;
        int entryParity = entryStep % 2;
        // A null argument fails the unboxing, and a non-Boolean argument fails the cast.
        boolean enabled = (Boolean) it;
        decrypt(new char[]{}).intern();
        Boolean result = enabled;
        int exitStep = branchState + 45;
        branchSeed = exitStep % 128;
        int exitParity = exitStep % 2;
        return result;
    }

    // Decodes an obfuscated string; the first four characters are skipped.
    private static String decrypt(char[] encoded) {
        // Cipher2.transform first produces the working char array from the key and the input; the
        // loop below rewrites that array in place.
        char[] chars = Cipher2.transform(EnabledFlagDecoder.key, encoded);
        int step = branchSeed + 113;
        branchState = step % 128;
        int parity = step % 2;
        int index = 4;
        // From position 4 on, each character is XORed with one of the first four characters (index
        // % 4) and with (index - 4) times the key, then narrowed to char. For example, position 5
        // mixes with chars[1] and 1 × key.
        while ((index < chars.length ? 85 : 35) == 85) {
            int loopStep = branchSeed + 77;
            branchState = loopStep % 128;
            if ((loopStep % 2 != 0 ? 62 : 36) != 36) {
                chars[index] = (char) (int) ((chars[index] | chars[index >>> 4]) % (index >> 5 | EnabledFlagDecoder.key));
                index += 50;
                continue;
            }
            long mixed = chars[index] ^ chars[index % 4];
            long position = index - 4;
            long keyValue;
            try {
                keyValue = EnabledFlagDecoder.key;
            } catch (Exception e) {
                throw e;
            }
            chars[index] = (char) (int) (mixed ^ position * keyValue);
            index++;
        }
        // The first four characters serve only as the mask and are dropped from the result.
        return new String(chars, 4, chars.length - 4);
    }

    EnabledFlagDecoder() {
        super(1);
    }

    static void initKey() {
        key = -2181395609544980817L;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
