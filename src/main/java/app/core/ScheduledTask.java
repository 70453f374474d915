/*
 * Runs a subclass's execute through a runnable posted with a delay to a main-looper handler shared
 * by every instance; schedule replaces any pending post and records the clock time, which
 * isScheduled reads and cancel clears.
 */
package app.core;

import android.os.Handler;

import androidx.appcompat.R;

abstract class ScheduledTask {

    private final Environment2 environment;
    private final Runnable runnable;
    private volatile long scheduledTime;
    /**
     * Created lazily on first use and shared across all tasks; volatile so the unlocked read in
     * getHandler sees a fully published handler.
     */
    private static volatile Handler handler;

    ScheduledTask(Environment2 environment) {
        R.e.IconCompatParcelizer(environment);
        this.environment = environment;
        this.runnable = new ScheduledTaskRunnable(this, environment);
    }

    public abstract void execute();

    public final void schedule(long time) {
        cancel();
        // A negative delay only cancels, leaving the task unscheduled.
        if (time >= 0) {
            scheduledTime = environment.clock().now();
            if (!getHandler().postDelayed(runnable, time)) {
                environment.logger().error().log("Failed to schedule delayed post. time", time);
            }
        }
    }

    public final boolean isScheduled() {
        return scheduledTime != 0;
    }

    final void cancel() {
        scheduledTime = 0;
        getHandler().removeCallbacks(runnable);
    }

    private final Handler getHandler() {
        if (handler != null) {
            return handler;
        }
        synchronized (ScheduledTask.class) {
            if (handler == null) {
                handler = new MainHandler(environment.context().getMainLooper());
            }
            return handler;
        }
    }

    // Marks the task as no longer scheduled; the second argument is ignored.
    static long resetScheduledTime(ScheduledTask task, long ignored) {
        task.scheduledTime = 0L;
        return 0L;
    }
}
