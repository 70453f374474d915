package app.core;

/**
 * A task that computes one value when called, run for example under a session lock.
 */
public interface Producer<T> {

    T produce();
}
