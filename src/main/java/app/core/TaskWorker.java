/*
 * Processes background tasks one at a time on its own thread. run takes each task from the
 * blocking queue and calls onTaskStarted, execute and onTaskFinished in that order. It tells the
 * notifier that scanning has started when work begins after an idle period, and that it has
 * finished once the queue is empty. Queued tasks are cancelled by removing them, marking them
 * COMPLETED with status 103 and reporting them to the store. The running task is cancelled through
 * cancelRequested and its own cancel. The constructor only creates the thread, which must be
 * started through the public thread field.
 */
package app.core;

import java.util.Iterator;
import java.util.concurrent.LinkedBlockingQueue;

public abstract class TaskWorker implements Runnable {
    protected final InfectionStore store;
    private final AccessibilityWatcher.ScanNotifier contextHolder;
    /**
     * True from onScanStarted until onScanFinished. Only the worker thread changes it.
     */
    private boolean active;
    public final LinkedBlockingQueue<BackgroundTask> queue;
    public final Thread thread;
    /**
     * The task being processed, or null between tasks. Other threads read it from isIdle and
     * cancel.
     */
    private BackgroundTask currentTask = null;

    public boolean cancelRequested = false;

    /**
     * Cleared under the worker's monitor each time a task is queued.
     */
    public boolean waiting = false;

    protected abstract void onTaskStarted(BackgroundTask task);

    protected abstract void execute(BackgroundTask task);

    private void cancelCurrent() {
        synchronized (this) {
            // The flag is set under the monitor, so the check in run either sees it before execute
            // or the task's own cancel reaches it.
            this.cancelRequested = true;
        }

        this.onCancel();
        if (this.currentTask != null) {
            this.currentTask.cancel();
            // Status 103 marks a cancelled task, as in complete.
            this.currentTask.statusCode = 103;
        }

    }

    public final int queueSize() {
        synchronized (this) {
            return this.queue.size();
        }
    }

    protected abstract void onTaskFinished(BackgroundTask task);

    protected abstract void onCancel();

    public final boolean isIdle() {
        synchronized (this) {
            // Idle means no queued task and no task in progress.
            return this.queue.peek() == null && this.currentTask == null;
        }
    }

    public void stop() {
        this.thread.getId();
        // Everything is cancelled first, then the interrupt wakes take() so run returns.
        this.cancelAll();
        this.thread.interrupt();
    }

    public final boolean isCancelRequested() {
        synchronized (this) {
            return this.cancelRequested;
        }
    }

    public TaskWorker(AccessibilityWatcher.ScanNotifier contextHolder, String threadName, InfectionStore store) {
        this.contextHolder = contextHolder;
        this.store = store;
        this.active = false;
        this.queue = new LinkedBlockingQueue<>();
        this.thread = new Thread(this);
        this.thread.setName(threadName);
    }

    @Override
    public final void run() {
        while(true) {
            this.cancelRequested = false;
            // Checked before blocking, so onScanFinished fires once after the last task of a batch
            // ends with nothing left in the queue.
            if (this.active && this.queue.size() == 0) {
                this.contextHolder.onScanFinished();
                this.active = false;
            }

            if (Thread.currentThread().isInterrupted()) {
                return;
            }

            this.thread.getId();

            try {
                this.currentTask = this.queue.take();
            } catch (InterruptedException e) {
                // The interrupt flag is restored before leaving, so the thread's interrupted state
                // stays visible.
                Thread.currentThread().interrupt();
                return;
            }

            if (!this.active) {
                this.contextHolder.onScanStarted();
                this.active = true;
            }

            this.onTaskStarted(this.currentTask);
            synchronized (this) {
                // A cancel that arrived during onTaskStarted skips execute, but onTaskFinished
                // still runs.
                if (this.cancelRequested) {
                    this.onTaskFinished(this.currentTask);
                    continue;
                }
            }

            this.execute(this.currentTask);
            this.onTaskFinished(this.currentTask);
            synchronized (this) {
                this.currentTask = null;
                continue;
            }
        }
    }

    public final void cancelAll() {
        // Each queued task is reported before it is removed. The final clear then empties whatever
        // remains, and the running task is cancelled last.
        Iterator<BackgroundTask> iterator = this.queue.iterator();

        while(iterator.hasNext()) {
            BackgroundTask task = iterator.next();
            this.complete(task);
            iterator.remove();
        }

        this.queue.clear();
        this.cancelCurrent();
    }

    private void complete(BackgroundTask task) {
        // Cancelled queued tasks end as COMPLETED with status 103, stamped with the current time.
        task.statusCode = 103;
        task.state = BackgroundTask.TaskState.COMPLETED;
        task.endTime = System.currentTimeMillis();
        this.store.report(task);
    }

    public final void cancel(long taskId) {
        this.thread.getId();
        Iterator<BackgroundTask> iterator;
        // Only the first queued task with this id is removed and reported.
        for(iterator = this.queue.iterator();iterator.hasNext();) {
            BackgroundTask backgroundTask = iterator.next();
            if (backgroundTask.id == taskId){
                iterator.remove();
                this.complete(backgroundTask);
                return;
            }
        }
        if (this.currentTask == null) {
            return;
        } else {
            // A running task with this id is cancelled and reported at once, and the run loop
            // still calls onTaskFinished for it afterwards.
            if (this.currentTask != null && this.currentTask.id == taskId) {
                this.cancelCurrent();
                this.store.report(this.currentTask);
            }

        }
    }
}
