package app.core;

/**
 * A typed preference key: the stores keep each value under the key's id. The same as Key, under the
 * name some stores and their callers use.
 */
public interface PreferenceKey extends Key {
}
