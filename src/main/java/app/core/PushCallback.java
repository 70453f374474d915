package app.core;

/**
 * Result of a call to the push server (registration or unregistration): the value the server
 * answered with, a failure to reach it, or an HTTP status that is not a success.
 */
public interface PushCallback<T> {
    void onSuccess(T result);

    void onFailure(Throwable throwable);

    void onError(int statusCode, String message);
}
