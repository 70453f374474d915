/*
 * Completion listener that forwards every finished task, whatever its outcome, to a wrapped
 * OnCompleteListener by posting a CompleteRunnable on the executor.
 */
package app.core;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import java.util.concurrent.Executor;

final class CompleteListener<TResult> implements OnCompleteListener2<TResult> {
    final Object lock = new Object();
    private final Executor executor;

    OnCompleteListener<TResult> listener;

    public CompleteListener(Executor executor, OnCompleteListener<TResult> listener) {
        this.executor = executor;
        this.listener = listener;
    }

    @Override
    public void onComplete(Task<TResult> task) {
        // Posting is skipped when the listener field is null at this moment; the runnable checks
        // it again when it runs.
        synchronized (lock) {
            if (listener == null) {
                return;
            }
        }
        executor.execute(new CompleteRunnable(this, task));
    }
}
