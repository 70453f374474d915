/*
 * A Kotlin Function1 singleton that takes an Exception, interns a string from decode and always
 * returns null. decode decrypts its input in char pairs with four key chars, which initStatics
 * sets from the static initializer. invoke and decode step the shared counters flowState and
 * flowCounter modulo 128.
 */
package app.core;

import kotlin.jvm.functions.Function1;

final class DecodedStringFunction extends LambdaBase implements Function1 {
    public static final DecodedStringFunction INSTANCE = new DecodedStringFunction();
    // Keys of the string cipher
    private static char charA;
    private static char charB;
    private static char charC;
    private static char charD;
    // Counters that drive the decoder's branch selection
    private static int flowCounter;
    private static int flowState;

    static {
        flowState = 1;
        initStatics();
        int step = flowCounter + 69;
        flowState = step % 128;
        if (step % 2 == 0) {
            // throws NullPointerException
            ((DecodedStringFunction) null).hashCode();
        }
    }

    @Override
    public final Object invoke(Object o1) {
        int step = flowCounter + 79;
        flowState = step % 128;
        Intrinsics.checkNotNullParameter((Exception) o1, "");
        decode(new char[]{}).intern();
        step = flowState + 65;
        flowCounter = step % 128;
        return null;
    }

    // Decrypts the input two chars at a time; the first decrypted char is the length
    private static String decode(char[] encoded) {
        // Pairs are read at i and i + 1, so a nonempty input must have even length. The first
        // decrypted char is the result's length, counted from index 1; example: six chars whose
        // first decrypts to 5 return chars 1 to 5.
        if (encoded.length == 0) {
            return ""; // the hidden string is empty in this source
        }
        int step = flowState + 69;
        flowCounter = step % 128;
        char[] decoded;
        char[] pair;
        // Both branches allocate the same output; only the length of the pair buffer differs.
        if (step % 2 != 0) {
            decoded = new char[encoded.length];
            pair = new char[3];
        } else {
            decoded = new char[encoded.length];
            pair = new char[2];
        }
        for (int i = 0; i < encoded.length; i += 2) {
            int loopStep = flowState + 67;
            flowCounter = loopStep % 128;
            pair[0] = encoded[i];
            pair[1] = encoded[i + 1];
            // After decrypt returns, both chars are read back from pair and stored at the same
            // positions in decoded.
            StringCipher.decrypt(pair, charA, charC, charB, charD);
            decoded[i] = pair[0];
            decoded[i + 1] = pair[1];
        }
        return new String(decoded, 1, decoded[0]);
    }

    DecodedStringFunction() {
        super(1);
    }

    /**
     * Called from the static initializer, so the keys are set before invoke can reach decode.
     */
    static void initStatics() {
        charA = '\u58a6';
        charC = '\u824b';
        charB = '\u8bdd';
        charD = '\ucb34';
    }
}
