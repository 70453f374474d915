/*
 * Forwards only successful task completions to a SuccessListener2. It submits a runnable holding
 * this listener and the task to the given executor, and failed tasks return early.
 */
package app.core;

import java.util.concurrent.Executor;

public final class OnSuccessCompleteListener<ResultT> implements TaskListener2<ResultT> {

    public final Object lock = new Object();

    private final Executor executor;

    /**
     * Typed with ? super ResultT so that, for example, a listener for Object can receive a
     * Task2<Integer>'s result.
     */
    public final SuccessListener2<? super ResultT> listener;

    public OnSuccessCompleteListener(Executor executor, SuccessListener2<? super ResultT> listener) {
        this.executor = executor;
        this.listener = listener;
    }

    @Override
    public final void onComplete(Task2<ResultT> task) {
        if (!task.isSuccessful()) {
            return;
        }

        synchronized (this.lock) {
            if (this.listener == null) {
                return;
            }
        }
        this.executor.execute(new RecentActivityChecker.ClockResultRunnable(this, task));
    }

}
