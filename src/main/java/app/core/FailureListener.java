package app.core;

public interface FailureListener {
    /**
     * Receives the exception of a task that did not succeed.
     */
    void onFailure(Exception exception);

    /** onFailure under the name the task's result dispatch calls. */
    default void onComplete(Exception exception) {
        onFailure(exception);
    }
}
