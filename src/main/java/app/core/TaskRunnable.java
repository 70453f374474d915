/*
 * Runs a value-returning continuation on the executor and settles the ContinuationListener's
 * resultHolder with the outcome.
 */
package app.core;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.RuntimeExecutionException;

final class TaskRunnable implements Runnable {
    private final ContinuationListener listener;
    private final Task task;

    TaskRunnable(ContinuationListener listener, Task task) {
        this.listener = listener;
        this.task = task;
    }

    @Override
    public final void run() {
        // A canceled source cancels the result directly, without calling the continuation.
        if (task.isCanceled()) {
            listener.resultHolder.setCanceled();
            return;
        }

        Object continuationResult;
        try {
            continuationResult = listener.continuation.then(task);
        } catch (RuntimeExecutionException e) {
            // getResult throws RuntimeExecutionException for a failed source, so its cause is
            // unwrapped and the result fails with the source's own exception; a non-Exception
            // cause keeps the wrapper.
            if (e.getCause() instanceof Exception) {
                listener.resultHolder.setException((Exception) e.getCause());
            } else {
                listener.resultHolder.setException(e);
            }
            return;
        } catch (Exception e) {
            listener.resultHolder.setException(e);
            return;
        }

        // A null return is stored as a successful null result, unlike the Task-returning form,
        // which fails on null.
        listener.resultHolder.setResult(continuationResult);
    }
}
