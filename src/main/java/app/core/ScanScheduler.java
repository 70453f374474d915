package app.core;

import android.os.RemoteCallbackList;
import android.os.RemoteException;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Runs the deprecated DNS check jobs (StatefulTask) one at a time and tells the DNS-check
 * callbacks each job's status and its end.
 */
public final class ScanScheduler extends TaskWorker {
    public final AtomicInteger counter = new AtomicInteger(1);
    private final RemoteCallbackList<DnsCheckStatusCallback> callbacks;

    public ScanScheduler(AccessibilityWatcher.ScanNotifier notifier, ScanDatabase database, RemoteCallbackList<DnsCheckStatusCallback> callbacks) {
        super(notifier, "ScanScheduler", database);
        this.callbacks = callbacks;
    }

    private void notifyStatus(StatefulTask task, boolean finished) {
        synchronized(this.callbacks) {
            for(int n = this.callbacks.beginBroadcast(); n > 0; --n) {
                DnsCheckStatusCallback callback = this.callbacks.getBroadcastItem(n - 1);
                try {
                    if (finished) {
                        callback.onResult(task.id);
                    }
                    else {
                        callback.onStatus(task.statusCode, task.verdict.value, task.id);
                    }
                }
                catch(RemoteException e) {
                }
            }

            this.callbacks.finishBroadcast();
        }
    }

    @Override
    protected final void onTaskStarted(BackgroundTask task) {
        task.state = BackgroundTask.TaskState.IN_PROGRESS;
        task.startedAt = System.currentTimeMillis();
    }

    @Override
    protected final void execute(BackgroundTask task) {
        this.notifyStatus((StatefulTask) task, false);
    }

    @Override
    protected final void onTaskFinished(BackgroundTask task) {
        if (task.state != BackgroundTask.TaskState.CANCELLED) {
            task.state = BackgroundTask.TaskState.COMPLETED;
        }

        task.endTime = System.currentTimeMillis();
        this.notifyStatus((StatefulTask) task, true);
    }

    @Override
    protected final void onCancel() {
    }

    /**
     * Lets the queue run for at most timeout milliseconds, then cancels what is left and ends the
     * thread.
     */
    public final void shutdownAfter(long timeout) {
        long deadline = System.currentTimeMillis() + timeout;
        while(!this.isIdle() && System.currentTimeMillis() < deadline) {
            try {
                Thread.sleep(100L);
            }
            catch(InterruptedException e) {
                break;
            }
        }

        this.stop();
    }

    public final void awaitTermination() {
        try {
            this.thread.join();
        }
        catch(InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
