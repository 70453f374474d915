package app.core;

/**
 * Receives the outcome of a query run: each result, or the error that ended it. isDone tells
 * whether the receiver has stopped listening, so that the running call can be cancelled.
 */
public interface ResultSink {
    boolean isDone();

    void onResult(Object result);

    void onError(Throwable error);
}
