/*
 * Runnable posted to the main handler by InactivityTimer; when the delay elapses it hands a
 * BackgroundEventTask to the host's executor, which reads this task's two times.
 */
package app.core;

final class PendingBackgroundTask implements Runnable {

    long startTime;
    long pauseTime;
    final InactivityTimer timer;

    PendingBackgroundTask(InactivityTimer timer, long startTime, long pauseTime) {
        this.timer = timer;
        this.startTime = startTime;
        this.pauseTime = pauseTime;
    }

    @Override
    public final void run() {
        timer.host.getExecutor().execute(new BackgroundEventTask(this));
    }
}
