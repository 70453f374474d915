package app.core;

public interface FailureListener {
    /**
     * Receives the exception of a task that did not succeed.
     */
    void onFailure(Exception exception);
}
