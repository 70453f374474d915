package app.core;

/**
 * A runtime helper of the app's hidden strings, kept so that its callers compile. The hidden
 * strings stay as they are, so nothing here decodes: a grid position is 0, a
 * block, pair or key-stream step leaves its arrays unchanged, and a decode hands back a copy of
 * its input, at least the four header chars long that its callers skip.
 */
public final class CryptoUtils {

    private CryptoUtils() {
    }

    public static void decryptPair(char[] pair, char k0, char k1, char k2, char k3) {
    }
}
