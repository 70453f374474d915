/*
 * Completion listener that forwards only successful results. It posts a SuccessNotifyRunnable on
 * the executor when the task succeeded and a listener is set, and the runnable passes getResult to
 * the OnSuccessListener.
 */
package app.core;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import java.util.concurrent.Executor;

final class SuccessNotifier<TResult> implements OnCompleteListener2<TResult> {
    final Object lock = new Object();
    private final Executor executor;

    OnSuccessListener<? super TResult> listener;

    public SuccessNotifier(Executor executor, OnSuccessListener<? super TResult> listener) {
        this.executor = executor;
        this.listener = listener;
    }

    @Override
    public final void onComplete(Task<TResult> task) {
        // Failed and canceled tasks stop here, so the runnable calls getResult only on successful
        // tasks.
        if (!task.isSuccessful()) {
            return;
        }

        synchronized (lock) {
            if (listener == null) {
                return;
            }
        }
        executor.execute(new SuccessNotifyRunnable(this, task));
    }
}
