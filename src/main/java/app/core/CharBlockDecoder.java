package app.core;

/**
 * A runtime helper of the app's hidden strings, kept so that its callers compile. The hidden
 * strings stay as they are, so nothing here decodes: a block step leaves its
 * arrays unchanged.
 */
public final class CharBlockDecoder {

    private CharBlockDecoder() {
    }

    public static void decode(char[] block, int[] key, boolean inverse) {
    }
}
