/*
 * Forwards only unsuccessful task completions to a FailureListener. It wraps this listener and the
 * task in a result-dispatch runnable and submits that runnable to the given executor.
 */
package app.core;

import java.util.concurrent.Executor;

public final class OnFailureCompleteListener<ResultT> implements TaskListener2<ResultT> {

    public final Object lock = new Object();

    private final Executor executor;

    public final FailureListener listener;

    public OnFailureCompleteListener(Executor executor, FailureListener listener) {
        this.executor = executor;
        this.listener = listener;
    }

    @Override
    public final void onComplete(Task2<ResultT> task) {
        // Successful tasks are dropped here, so the failure listener never runs for them; the
        // lock-guarded null check then follows the same pattern as the other completion adapters.
        if (task.isSuccessful()) {
            return;
        }

        synchronized (this.lock) {
            if (this.listener == null) {
                return;
            }
        }
        this.executor.execute(new XiaomiInstructionsUseCase.ResultDispatchRunnable(this, task));
    }

}
