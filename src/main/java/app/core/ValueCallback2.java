/*
 * Receives a ValueHolder, either alone or together with an ExceptionHandler.
 */
package app.core;

public interface ValueCallback2<T> {
    void report(ValueHolder<T> holder, ExceptionHandler handler);

    void report(ValueHolder<T> holder);
}
