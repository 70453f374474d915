/*
 * Completion listener that forwards failures. When a task completes neither successfully nor
 * canceled, it posts a SuccessRunnable, which passes the task's exception to the wrapped
 * OnFailureListener.
 */
package app.core;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import java.util.concurrent.Executor;

final class SuccessListener<TResult> implements OnCompleteListener2<TResult> {
    final Object lock = new Object();
    private final Executor executor;

    OnFailureListener listener;

    public SuccessListener(Executor executor, OnFailureListener listener) {
        this.executor = executor;
        this.listener = listener;
    }

    @Override
    public final void onComplete(Task<TResult> task) {
        // Canceled tasks are excluded, so only failed tasks reach onFailure.
        if (task.isSuccessful() || task.isCanceled()) {
            return;
        }

        synchronized (lock) {
            if (listener == null) {
                return;
            }
        }
        executor.execute(new SuccessRunnable(this, task));
    }
}
