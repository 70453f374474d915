package app.core;

/**
 * Simple store of string values by string keys.
 */
public interface KeyValueStore {
    String get(String key, String defaultValue);

    void put(String key, String value);
}
