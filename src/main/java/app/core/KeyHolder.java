package app.core;

/**
 * Holds the text a SourceReader collected, as its Builder got it; nothing is decoded here.
 */
public final class KeyHolder {
    public final String data;

    public KeyHolder(String data) {
        this.data = data;
    }

    /** Collects the pieces a SourceReader reads, in order. */
    public static final class Builder {
        private final StringBuilder collected = new StringBuilder();

        public Builder append(String text) {
            collected.append(text);
            return this;
        }

        public KeyHolder build() {
            return new KeyHolder(collected.toString());
        }
    }
}
