/*
 * Background task of type 553311 that holds a timeout and a repeat flag. Its cancel does nothing.
 */
package app.core;

public final class TimedTask extends BackgroundTask {
    @Override
    public final int getType() {
        return 553311;
    }

    @Override
    public final void cancel() {
    }

    final long timeout;
    final boolean repeat;

    public TimedTask(long taskId, long timeout, boolean repeat) {
        super(taskId);
        this.timeout = timeout;
        this.repeat = repeat;
    }


}
