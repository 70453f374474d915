package app.core;

/**
 * Supplies one string value through getValue.
 */
public interface ValueProvider {
    String getValue();
}
