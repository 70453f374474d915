/*
 * Rechecks the notifier's listener under its lock on the executor thread and, if it is still set,
 * calls onSuccess with the task's result while holding that lock.
 */
package app.core;

import com.google.android.gms.tasks.Task;

final class SuccessNotifyRunnable implements Runnable {
    private final SuccessNotifier notifier;
    private final Task task;

    SuccessNotifyRunnable(SuccessNotifier notifier, Task task) {
        this.notifier = notifier;
        this.task = task;
    }

    @Override
    public final void run() {
        synchronized (notifier.lock) {
            if (notifier.listener != null) {
                notifier.listener.onSuccess(task.getResult());
            }
        }
    }
}
