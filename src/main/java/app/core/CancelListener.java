/*
 * Completion listener that reacts only to canceled tasks. When the task was canceled and the
 * listener field is still non-null under lock, it posts a CancelRunnable on the executor. That
 * runnable then calls onCancel while holding the same lock.
 */
package app.core;

import com.google.android.gms.tasks.Task;
import java.util.concurrent.Executor;

final class CancelListener<TResult> implements OnCompleteListener2<TResult> {
    final Object lock = new Object();
    private final Executor executor;

    TaskListener listener;

    public CancelListener(Executor executor, TaskListener listener) {
        this.executor = executor;
        this.listener = listener;
    }

    @Override
    public void onComplete(Task task) {
        if (!task.isCanceled()) {
            return;
        }

        synchronized (lock) {
            if (listener == null) {
                return;
            }
        }

        executor.execute(new CancelRunnable(this));
    }
}
