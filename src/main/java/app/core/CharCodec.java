package app.core;

import java.util.Arrays;

/**
 * A runtime helper of the app's hidden strings, kept so that its callers compile. The hidden
 * strings stay as they are, so nothing here decodes: a grid position is 0, a
 * block, pair or key-stream step leaves its arrays unchanged, and a decode hands back a copy of
 * its input, at least the four header chars long that its callers skip.
 */
public final class CharCodec {

    private static final int HEADER = 4;

    private CharCodec() {
    }

    public static char[] decode(long key, char[] data) {
        return Arrays.copyOf(data, Math.max(data.length, HEADER));
    }
}
