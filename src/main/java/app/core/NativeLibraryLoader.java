/*
 * Decodes one packed string, interns it and drops the result, then loads two native libraries by
 * name in a fixed order. counter is written here but never read, and state is never written.
 * readString's parity check therefore always sees 86 and sizes its buffer to twice the int count.
 */
package app.core;

import android.text.AndroidCharacter;

public final class NativeLibraryLoader {
    private static int counter = 0;
    private static int[] keys = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
    private static int state = 1;

    public static void loadNativeLibraries() {
        int next = state + 97;
        counter = next % 128;
        int parity = next % 2;
        // getMirror('0') returns '0' because that char has no mirrored form, so the length is 48 -
        // 35 = 13: eight ints decode to 16 chars and the first 13 are kept.
        readString(AndroidCharacter.getMirror('0') - '#', new int[]{125377525, 12901879, 2027294470, -359209308, 141332396, -2106420180, -1560607665, -2000542454}).intern();
        // System.loadLibrary throws UnsatisfiedLinkError if a library is missing, and in that case
        // the second load does not run.
        System.loadLibrary("d3f9c");
        System.loadLibrary("a2cc22");
        int last = state + 5;
        counter = last % 128;
        int lastParity = last % 2;
    }

    // Decodes a string packed as int pairs, one block of four chars per pair.
    private static String readString(int length, int[] data) {
        char[] block;
        char[] chars;
        int[] key;
        try {
            int next = state + 85;
            counter = next % 128;
            if (next % 2 == 0) {
                block = new char[4];
                chars = new char[data.length << 1];
                key = (int[]) keys.clone();
            } else {
                block = new char[4];
                chars = new char[data.length % 1];
                key = (int[]) keys.clone();
            }
            int after = state + 23;
            counter = after % 128;
            int parity = after % 2;
            // data must hold an even number of ints, since each pass reads data[pos + 1]. For
            // example, an int 0x00410042 splits into the chars 0x0041 and 0x0042 before transform.
            for (int pos = 0; pos < data.length; pos += 2) {
                block[0] = (char) (data[pos] >> 16);
                block[1] = (char) data[pos];
                block[2] = (char) (data[pos + 1] >> 16);
                block[3] = (char) data[pos + 1];
                BlockCipher.transform(block, key, false);
                int out = pos << 1;
                chars[out] = block[0];
                chars[out + 1] = block[1];
                chars[out + 2] = block[2];
                chars[out + 3] = block[3];
            }
            // A length above chars.length makes the String constructor throw
            // IndexOutOfBoundsException.
            return new String(chars, 0, length);
        } catch (Exception e) {
            throw e;
        }
    }
}
