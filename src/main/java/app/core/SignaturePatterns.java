package app.core;

/**
 * Holder of the byte patterns a filter rule matches.
 */
public final class SignaturePatterns {
    private SignaturePatterns() {
    }

    public static final class SignaturePattern {
        /**
         * Where bytes must appear; for an indirect pattern, where the little-endian 32-bit
         * position of bytes is stored.
         */
        public final int offset;
        public final byte[] bytes;
        public final boolean indirect;

        public SignaturePattern(int offset, byte[] bytes, boolean indirect) {
            this.offset = offset;
            this.bytes = bytes;
            this.indirect = indirect;
        }
    }
}
