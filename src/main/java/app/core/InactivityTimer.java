/*
 * Owns the delayed background check for a SessionTracker: a pause posts a PendingBackgroundTask on
 * the host's main handler, and a resume removes it before it fires.
 */
package app.core;

final class InactivityTimer {

    private PendingBackgroundTask pendingTask;
    final SessionTracker host;

    InactivityTimer(SessionTracker host) {
        this.host = host;
    }

    /**
     * Needs host.mainHandler set, which SessionTracker.ensureHandler does before calling here.
     */
    final void cancel() {
        host.checkInitialized();
        if (pendingTask != null) {
            host.mainHandler.removeCallbacks(pendingTask);
        }
        if (host.getConfig().isEnabled(Priorities.DEFERRED_BACKGROUND_STATE)) {
            host.getSessionManager().sessionState.setInBackground(false);
        }
    }

    final void scheduleBackground(long time) {
        pendingTask = new PendingBackgroundTask(this, host.getClock().now(), time);
        // The app counts as backgrounded only if no resume cancels this within two seconds.
        host.mainHandler.postDelayed(pendingTask, 2000L);
    }
}
