package app.core;

/**
 * A typed preference key: the stores keep each value under the key's id.
 */
public interface PreferenceKey {
    int getId();
}
