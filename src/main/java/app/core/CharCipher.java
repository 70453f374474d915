package app.core;

import java.util.Arrays;

/**
 * A runtime helper of the app's hidden strings, kept so that its callers compile. The hidden
 * strings stay as they are, so nothing here decodes: a grid position is 0, a
 * block, pair or key-stream step leaves its arrays unchanged, and a decode hands back a copy of
 * its input, at least the four header chars long that its callers skip.
 */
public final class CharCipher {

    private static final int HEADER = 4;

    private CharCipher() {
    }

    public static int advance(int c, char key) {
        return 0;
    }

    public static int back(int c, char key) {
        return 0;
    }

    public static int cell(int first, int second, char key) {
        return 0;
    }

    public static int cellAt(int first, int second, char key) {
        return 0;
    }

    public static int cellIndex(int first, int second, char key) {
        return 0;
    }

    public static int cipherIndex(int first, int second, char key) {
        return 0;
    }

    public static int col(char c, char key) {
        return 0;
    }

    public static int colOf(char c, char key) {
        return 0;
    }

    public static int column(char c, char key) {
        return 0;
    }

    public static int column(int c, char key) {
        return 0;
    }

    public static int columnOf(char c, char key) {
        return 0;
    }

    public static int combine(int first, int second, char key) {
        return 0;
    }

    public static void decipher(char[] pair, char k0, char k1, char k2, char k3) {
    }

    public static int decodeRow(int c, char key) {
        return 0;
    }

    public static void decrypt(char[] pair, char k0, char k1, char k2, char k3) {
    }

    public static char[] decrypt(long key, char[] data) {
        return Arrays.copyOf(data, Math.max(data.length, HEADER));
    }

    public static int findIndex(char c, char key) {
        return 0;
    }

    public static int getRow(char c, char key) {
        return 0;
    }

    public static int high(char c, char key) {
        return 0;
    }

    public static int index(char c, char key) {
        return 0;
    }

    public static int index(int first, int second, char key) {
        return 0;
    }

    public static int indexAt(int first, int second, char key) {
        return 0;
    }

    public static int indexFor(int first, int second, char key) {
        return 0;
    }

    public static int indexOf(int c, char key) {
        return 0;
    }

    public static int indexOf(int first, int second, char key) {
        return 0;
    }

    public static int inverse(int c, char key) {
        return 0;
    }

    public static void iterate(char[] state, char[] key, int index) {
    }

    public static int lookup(int c, char key) {
        return 0;
    }

    public static int lookup(int first, int second, char key) {
        return 0;
    }

    public static int low(char c, char key) {
        return 0;
    }

    public static int nextIndex(int c, char key) {
        return 0;
    }

    public static int nextPosition(int c, char key) {
        return 0;
    }

    public static int offset(int c, char key) {
        return 0;
    }

    public static int offsetOf(int c, char key) {
        return 0;
    }

    public static int pack(int first, int second, char key) {
        return 0;
    }

    public static int pairIndex(int first, int second, char key) {
        return 0;
    }

    public static int pick(int first, int second, char key) {
        return 0;
    }

    public static int position(int c, char key) {
        return 0;
    }

    public static char[] prepare(long key, char[] data) {
        return Arrays.copyOf(data, Math.max(data.length, HEADER));
    }

    public static int quotient(char c, char key) {
        return 0;
    }

    public static int reduce(int c, char key) {
        return 0;
    }

    public static int remainder(char c, char key) {
        return 0;
    }

    public static int row(char c, char key) {
        return 0;
    }

    public static int rowOf(char c, char key) {
        return 0;
    }

    public static int shift(int c, char key) {
        return 0;
    }

    public static int shift(int first, int second, char key) {
        return 0;
    }

    public static char[] transform(long key, char[] data) {
        return Arrays.copyOf(data, Math.max(data.length, HEADER));
    }

    public static int valueAt(int c, char key) {
        return 0;
    }
}
