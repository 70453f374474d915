package app.core;

public interface Callback4<T> {
    void onResult(T result);
}
