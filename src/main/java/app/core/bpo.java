package app.core;

/**
 * The small types the event store's database helpers share: a step that reads a value from an
 * input (a cursor), a step that produces a value, and a key-value pair read from a row.
 */
public final class bpo {
    private bpo() {
    }

    /** Reads a value from the given input. */
    public interface if_ {
        Object read(Object input);
    }

    /** Produces a value. */
    public interface cOn {
        Object read();
    }

    /** One key-value pair. */
    public static final class aux {
        public final String key;
        public final String value;

        public aux(String key, String value) {
            this.key = key;
            this.value = value;
        }
    }
}
