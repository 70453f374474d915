package app.core;

/**
 * A runtime helper of the app's hidden strings, kept so that its callers compile. The hidden
 * strings stay as they are, so nothing here decodes: a grid position is 0, a
 * block, pair or key-stream step leaves its arrays unchanged, and a decode hands back a copy of
 * its input, at least the four header chars long that its callers skip.
 */
public final class StringCipher {

    private StringCipher() {
    }

    public static void apply(char[] pair, char k0, char k1, char k2, char k3) {
    }

    public static void decipher(char[] pair, char k0, char k1, char k2, char k3) {
    }

    public static void decode(char[] pair, char k0, char k1, char k2, char k3) {
    }

    public static void decodePair(char[] pair, char k0, char k1, char k2, char k3) {
    }

    public static void decrypt(char[] pair, char k0, char k1, char k2, char k3) {
    }

    public static void decrypt(char[] block, int[] key, boolean inverse) {
    }

    public static void decryptBlock(char[] pair, char k0, char k1, char k2, char k3) {
    }

    public static void decryptPair(char[] pair, char k0, char k1, char k2, char k3) {
    }

    public static void mix(char[] pair, char k0, char k1, char k2, char k3) {
    }

    public static void process(char[] block, int[] key, boolean inverse) {
    }

    public static void transform(char[] pair, char k0, char k1, char k2, char k3) {
    }
}
