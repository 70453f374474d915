/*
 * Executor-side step for SuccessListener: under its lock, if the OnFailureListener is still set,
 * it receives the failed task's exception from getException.
 */
package app.core;

import com.google.android.gms.tasks.Task;

final class SuccessRunnable implements Runnable {
    private final SuccessListener successListener;
    private final Task task;

    SuccessRunnable(SuccessListener successListener, Task task) {
        this.successListener = successListener;
        this.task = task;
    }

    @Override
    public final void run() {
        synchronized (successListener.lock) {
            if (successListener.listener != null) {
                successListener.listener.onFailure(task.getException());
            }
        }
    }
}
