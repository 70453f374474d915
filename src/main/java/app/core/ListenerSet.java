package app.core;

/**
 * A value made on first use and kept: get() makes it the first time and hands the same one back
 * after that.
 */
public interface ListenerSet<T> {
    T get();
}
