package app.core;

/**
 * A flag that can be read.
 */
public interface ReadableFlag {
    /**
     * Resolves the flag.
     *
     * @return the resolved value.
     */
    boolean get();
}
