/*
 * Runs queued PrioritizedTasks on a dedicated thread that holds one permit of the scheduler's
 * semaphore while it runs. It drains the queue and, when the queue is empty, sleeps on a private
 * lock for up to 30 seconds. If the queue is still empty after that, the thread exits, gives its
 * permit back and clears the scheduler field that points to it. wakeUp lets producers cut the idle
 * wait short.
 */
package app.core;

import androidx.appcompat.R;

import java.util.concurrent.BlockingQueue;

final class TaskWorker2 extends Thread
{
    private final Object lock;
    private final BlockingQueue<PrioritizedTask<?>> queue;
    private final TaskScheduler scheduler;
    /**
     * Read and written only while holding scheduler.threadLock.
     */
    private boolean released;
    
    public TaskWorker2(final TaskScheduler scheduler, final String s, final BlockingQueue<PrioritizedTask<?>> queue) {
        this.released = false;
        this.scheduler = scheduler;
        R.e.IconCompatParcelizer(s);
        R.e.IconCompatParcelizer(queue);
        this.lock = new Object();
        this.queue = queue;
        this.setName(s);
    }
    
    // Gives the scheduler's slot back and detaches this thread from it; runs at most once.
    private final void finish() {
        synchronized (this.scheduler.threadLock) {
            if (!this.released) {
                TaskScheduler.getSemaphore(this.scheduler).release();
                this.scheduler.threadLock.notifyAll();
                if (this == this.scheduler.workerThread) {
                    this.scheduler.workerThread = null;
                }
                else if (this == this.scheduler.networkThread) {
                    this.scheduler.networkThread = null;
                }
                else {
                    this.scheduler.getLog().error().log("Current scheduler thread is neither worker nor network");
                }
                this.released = true;
            }
        }
    }
    
    private final void logInterrupted(final InterruptedException ex) {
        this.scheduler.getLog().warning().log(String.valueOf(this.getName()).concat(" was interrupted"), ex);
    }
    
    @Override
    public final void run() {
        // An interrupt while waiting for a permit is logged and the acquire is retried, so tasks
        // never run without a permit.
        boolean b = false;
        while (!b) {
            try {
                TaskScheduler.getSemaphore(this.scheduler).acquire();
                b = true;
            }
            catch (InterruptedException ex) {
                this.logInterrupted(ex);
            }
        }
        try {
            // Priority at startup, restored before each high-priority task after a low-priority
            // task has lowered it.
            final int threadPriority = android.os.Process.getThreadPriority(android.os.Process.myTid());
            while (true) {
                final PrioritizedTask<?> prioritizedTask = this.queue.poll();
                if (prioritizedTask != null) {
                    // Low-priority tasks run at background priority.
                    android.os.Process.setThreadPriority(prioritizedTask.highPriority ? threadPriority : 10);
                    prioritizedTask.run();
                    continue;
                }
                synchronized (this.lock) {
                    // The empty check and the wait happen under the same lock that wakeUp takes,
                    // so a wakeUp after this check cannot be missed. Shutdown skips the wait.
                    if (this.queue.peek() == null && !this.scheduler.shuttingDown) {
                        try {
                            this.lock.wait(30000L);
                        }
                        catch (InterruptedException ex2) {
                            this.logInterrupted(ex2);
                        }
                    }
                }
                synchronized (this.scheduler.threadLock) {
                    // Rechecked under threadLock, which finish also takes. A task that arrived
                    // during the wait sends the loop back to polling.
                    if (this.queue.peek() == null) {
                        if (this.scheduler.getSettings().isEnabled(Priorities.STOP_IDLE_THREAD)) {
                            this.finish();
                        }
                        // The thread ends here whether or not STOP_IDLE_THREAD is enabled. The
                        // finally block then calls finish, which does nothing if it already ran.
                        return;
                    }
                }
            }
        }
        finally {
            this.finish();
        }
    }
    
    public final void wakeUp() {
        synchronized (this.lock) {
            this.lock.notifyAll();
        }
    }
}
