package app.core;

import android.os.Process;

/**
 * Runs the wrapped runnable on a thread set to the given Android thread priority first (0 is the
 * default priority).
 */
public final class RunnableWrapper implements Runnable {
    private final Runnable runnable;
    private final int priority;

    public RunnableWrapper(Runnable runnable, int priority) {
        this.runnable = runnable;
        this.priority = priority;
    }

    @Override
    public final void run() {
        Process.setThreadPriority(this.priority);
        this.runnable.run();
    }
}
