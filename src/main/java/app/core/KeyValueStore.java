package app.core;

/**
 * Simple store of string values by string keys.
 */
public interface KeyValueStore {
    String get(String key, String defaultValue);

    void put(String key, String value);

    String getString(String key, String defaultValue);

    void putString(String key, String value);

    /**
     * Same as putString; the upstream queue persists its events through this name.
     */
    default void write(String key, String value) {
        putString(key, value);
    }
}
