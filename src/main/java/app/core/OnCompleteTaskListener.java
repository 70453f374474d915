/*
 * Adapts a CompleteListener2 to the task's internal completion hook. On completion, whether or not
 * the task succeeded, it wraps itself and the task in a runnable and hands that runnable to the
 * chosen executor.
 */
package app.core;

import java.util.concurrent.Executor;

public final class OnCompleteTaskListener<ResultT> implements TaskListener2<ResultT> {

    public final Object lock = new Object();

    private final Executor executor;

    public final CompleteListener2<ResultT> listener;

    public OnCompleteTaskListener(Executor executor, CompleteListener2<ResultT> listener) {
        this.executor = executor;
        this.listener = listener;
    }

    @Override
    public final void onComplete(Task2<ResultT> task) {
        // Only the null check runs under the lock; the runnable is submitted after the lock is
        // released, so a direct executor does not run the listener while holding it.
        synchronized (this.lock) {
            if (this.listener == null) {
                return;
            }
        }
        this.executor.execute(new SettingsFlagAction.FlagTask(this, task));
    }

}
