/*
 * Exception callback that reads the exception's message without using it, decodes and interns a
 * string it then discards, and returns Boolean.FALSE. decodeString runs a per-character keystream:
 * KeyMixer.mix updates a four-element state at each index, and each output char is the input XORed
 * with one state element and the static seeds. initDecodeState sets those seeds in the static
 * initializer before INSTANCE is built. Each call steps decodeIndex and decodeCounter, which only
 * choose between branches.
 */
package app.core;

import android.graphics.Color;
import android.view.ViewConfiguration;

import app.core.edu;
import app.core.eez;

public final class TextDecodingLambda extends eez implements edu {
    private static long decodeSeedLong;
    private static char decodeSeedChar;
    public static final TextDecodingLambda INSTANCE;
    private static int decodeIndex = 1;
    private static int decodeOffset = 0;
    private static int decodeCounter = 0;
    static {
        initDecodeState();
        INSTANCE = new TextDecodingLambda();
        int i = decodeIndex + 35;
        decodeCounter = i % 128;
        int i2 = i % 2;
    }

    @Override
    public final Object invoke(Object obj) {
        String str;
        int i = decodeIndex + 107;
        decodeCounter = i % 128;
        // The two branches differ only in the key adjustment and the first key passed to
        // decodeString.
        if (i % 2 == 0) {
            Exception theException = (Exception) obj;
            theException.getMessage();
            str = decodeString(Color.alpha(0) + 587173803, new char[]{}, (char) (ViewConfiguration.getLongPressTimeout() >> 16), new char[]{}, new char[]{});
        } else {
            Exception theException2 = (Exception) obj;
            theException2.getMessage();
            str = decodeString(587173803 << Color.alpha(1), new char[]{}, (char) (ViewConfiguration.getLongPressTimeout() + 121), new char[]{}, new char[]{});
        }
        // The decoded string is interned and dropped, so the return value does not depend on it.
        str.intern();
        Boolean bool = Boolean.FALSE;
        int i2 = decodeCounter + 97;
        decodeIndex = i2 % 128;
        if (!(i2 % 2 == 0)) {
            return bool;
        }
        Object obj2 = null;
        int length = ((Object[]) obj2).length;
        return bool;
    }

    // Decodes a string by mixing a key state per character.
    private static String decodeString(int keyAdjust, char[] mixState, char firstKey, char[] cipherText, char[] keySchedule) {
        // Both arrays are cloned so the callers' arrays stay untouched; mixState needs at least
        // one element and keySchedule at least three.
        char[] state = mixState.clone();
        char[] key = keySchedule.clone();
        int index = 0;
        state[0] = (char) (firstKey ^ state[0]);
        key[2] += (char) keyAdjust;
        int length = cipherText.length;
        char[] decryptedContent = new char[length];
        int i2 = decodeCounter + 37;
        decodeIndex = i2 % 128;
        int i3 = i2 % 2;
        for (; index < length; index++) {
            KeyMixer.mix(state, key, index);
            // Each char uses the state element at (index + 3) % 4 after mixing, so index 0 uses
            // element 3 and index 1 uses element 0; the cast to char keeps only the low 16 bits of
            // the XOR.
            decryptedContent[index] = (char) (int) (cipherText[index] ^ state[(index + 3) % 4] ^ decodeSeedLong ^ decodeOffset ^ decodeSeedChar);
        }
        String decryptedString = new String(decryptedContent);
        int i4 = decodeCounter + 89;
        decodeIndex = i4 % 128;
        if (i4 % 2 == 0) {
            Object obj = null;
            int length1 = ((Object[]) obj).length;
        }
        return decryptedString;
    }

    TextDecodingLambda() {
        super(1);
    }

    /**
     * Sets the seeds XORed into every decoded char, and runs once from the static initializer.
     */
    static void initDecodeState() {
        decodeSeedChar = '\0';
        decodeSeedLong = -1626708602637732717L;
        decodeOffset = 0;
    }
}
