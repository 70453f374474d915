/*
 * Runnable that forwards a resume, with the time captured at construction, to
 * SessionTracker.onResume when it runs.
 */
package app.core;

final class ResumeTask implements Runnable {

    private final SessionTracker sessionTracker;
    private final long time;

    ResumeTask(SessionTracker sessionTracker, long time) {
        this.sessionTracker = sessionTracker;
        this.time = time;
    }

    @Override
    public final void run() {
        sessionTracker.onResume(time);
    }
}
