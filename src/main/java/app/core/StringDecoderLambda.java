/*
 * A one-argument function that ignores its argument, calls decode with empty arrays and values
 * derived from the thread priority and the edge slop, interns the string and drops it, then
 * returns the Unit value ebh.read. TrackingObserver passes INSTANCE as the second of its three
 * handlers. Each call writes seed from counter or counter from seed, kept in 0..127 by % 128.
 */
package app.core;

import android.view.ViewConfiguration;
import app.core.ebh;
import app.core.edu;
import app.core.eez;
import kotlin.Unit;

final class StringDecoderLambda extends eez implements edu {

    public static final  StringDecoderLambda INSTANCE;

    // Counters stepped on every call; their parity picks the branch taken.
    private static int seed;
    private static int counter;
    // Keys used by decode().
    private static char keyChar;
    private static long keyLong;
    private static int keyInt;

    static {
        // Order matters: initKeys runs before INSTANCE exists, so no invoke can reach decode with
        // unset keys; seed then ends at (0 + 17) % 128 = 17.
        seed = 1;
        initKeys();
        INSTANCE = new StringDecoderLambda();
        int next = counter + 17;
        seed = next % 128;
        int parity = next % 2;
    }

    @Override
    public final Object invoke(Object obj) {
        // Example: with counter 0 after class load, next is 63, so seed becomes 63.
        int next = counter + 63;
        seed = next % 128;
        int parity = next % 2;
        decode(606148652 - (android.os.Process.getThreadPriority(0) + 20 >> 6), new char[]{}, (char) (27981 - (ViewConfiguration.getEdgeSlop() >> 16)), new char[]{}, new char[]{}).intern();
        Unit unit = ebh.read;
        // Example: seed 63 gives 186, so counter becomes 58.
        int after = seed + 123;
        counter = after % 128;
        int afterParity = after % 2;
        return unit;
    }

    // Decodes an obfuscated string.
    private static String decode(int shift, char[] seedChars, char mask, char[] encoded, char[] state) {
        int next = counter + 13;
        seed = next % 128;
        int parity = next % 2;
        // The clones keep the caller's arrays untouched by the mask, the shift and KeyMixer.mix.
        char[] key = (char[]) seedChars.clone();
        char[] mixState = (char[]) state.clone();
        key[0] = (char) (mask ^ key[0]);
        mixState[2] += (char) shift;
        int length = encoded.length;
        char[] decoded = new char[length];
        int index = 0;
        while (true) {
            if (index >= length) {
                return new String(decoded);
            }
            int step = seed + 75;
            counter = step % 128;
            // On an even step the character is decoded as in PrivacyViewModel2.decode: the encoded
            // char XORed with key[(index + 3) % 4] and the three static keys.
            if (step % 2 == 0) {
                KeyMixer.mix(key, mixState, index);
                decoded[index] = (char) (int) (encoded[index] ^ key[(index + 3) % 4] ^ keyLong ^ keyInt ^ keyChar);
                index++;
            } else {
                KeyMixer.mix(key, mixState, index);
                decoded[index] = (char) (int) (((encoded[index] ^ key[index * 3 * 2] ^ keyLong) & keyInt) / keyChar);
                index += 18;
            }
        }
    }

    StringDecoderLambda() {
        super(1);
    }

    static void initKeys() {
        // Sets the three key values that decode reads; the static block runs this before INSTANCE
        // is built.
        keyChar = '\ud897';
        keyLong = 0L;
        keyInt = 0;
    }
}
