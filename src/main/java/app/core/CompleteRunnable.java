/*
 * Executor-side step for CompleteListener: under the listener's lock it calls onComplete with the
 * task only if the listener is still non-null, so the callback runs while that lock is held.
 */
package app.core;

import com.google.android.gms.tasks.Task;

final class CompleteRunnable implements Runnable {
    private final CompleteListener completeListener;
    private final Task task;

    CompleteRunnable(CompleteListener completeListener, Task task) {
        this.completeListener = completeListener;
        this.task = task;
    }

    @Override
    public final void run() {
        synchronized (completeListener.lock) {
            if (completeListener.listener != null) {
                completeListener.listener.onComplete(task);
            }
        }
    }
}
