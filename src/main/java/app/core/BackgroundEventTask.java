/*
 * Carries out the deferred background transition once the two-second inactivity delay posted by
 * InactivityTimer has passed without a resume. It marks the session state as backgrounded in
 * deferred mode, pauses and ends any session past the first open while optionally reporting its
 * duration, and finally logs the background event stamped with the time the delay was scheduled.
 */
package app.core;

import android.os.Bundle;

final class BackgroundEventTask implements Runnable {

    private final PendingBackgroundTask task;

    BackgroundEventTask(PendingBackgroundTask task) {
        this.task = task;
    }

    @Override
    public final void run() {
        PendingBackgroundTask task = this.task;
        InactivityTimer timer = task.timer;
        long startTime = task.startTime;
        long pauseTime = task.pauseTime;
        timer.host.checkInitialized();
        timer.host.getServices().getDebugLogger().log("Application going to the background");

        if (timer.host.getConfig().isEnabled(Priorities.DEFERRED_BACKGROUND_STATE)) {
            timer.host.getSessionManager().sessionState.setInBackground(true);
        }

        Bundle params = new Bundle();

        // On a first open SessionTracker.onPause has already paused the session, so only the
        // background event is logged, with empty params.
        if (!timer.host.getConfig().isFirstOpen()) {
            timer.host.sessionController.onPaused(pauseTime);

            boolean forceEnd = timer.host.getConfig().isEnabled(
                    Priorities.ENGAGEMENT_ON_BACKGROUND);
            if (forceEnd) {
                long sessionLength = timer.host.getSessionDuration(pauseTime);
                params.putLong("_et", sessionLength);
                EventDispatcher.dispatch(
                        timer.host.getEventLogger().createBundleParams(true),
                        params,
                        true
                );
            }
            timer.host.endSession(false, forceEnd, pauseTime);
        }
        timer.host.getAnalytics().logEvent("auto", "_ab", startTime, params);
    }
}
