package app.core;

/**
 * Supplies one string value through getValue.
 */
public interface ValueProvider {
    /** The value; an implementation supplies it under the name getValue or read. */
    default String getValue() {
        return read();
    }

    default String read() {
        return getValue();
    }
}
