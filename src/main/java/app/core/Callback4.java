package app.core;

/**
 * A preference store's change listener: the store calls onPreferenceChanged with the changed key.
 * The listeners take the call under one of several names; each name below hands on to the next, so
 * the store's call reaches the one a listener supplies.
 */
public interface Callback4<T> {
    default void onPreferenceChanged(T key) {
        onResult(key);
    }

    default void onResult(T result) {
        onKeyChanged(result);
    }

    default void onKeyChanged(T key) {
        onChanged(key);
    }

    default void onChanged(T key) {
        onSettingChanged(key);
    }

    default void onSettingChanged(T key) {
    }
}
