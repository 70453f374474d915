/*
 * Turns activity resume and pause calls into session state changes. A pause starts
 * InactivityTimer's two-second background check and a resume cancels it, so a short pause-resume
 * gap does not end a session; BackgroundEventTask does the real background work when the check
 * fires. With DEFERRED_BACKGROUND_STATE enabled the background flag is changed only by that
 * delayed path and by the timer's cancel; otherwise it is set directly here on pause and cleared
 * on resume.
 */
package app.core;

import android.os.Handler;
import android.os.Looper;

public final class SessionTracker extends AbstractInitializable {

    protected final ActivityTracker activityTracker;
    protected final SessionController sessionController;
    private final InactivityTimer inactivityTimer;
    Handler mainHandler;

    @Override
    protected final boolean shouldTrackLifecycle() {
        return false;
    }

    SessionTracker(TaskHost host) {
        super(host);
        activityTracker = new ActivityTracker(this);
        sessionController = new SessionController(this);
        inactivityTimer = new InactivityTimer(this);
    }

    /**
     * Created lazily on the main looper; onResume and onPause call this before touching the timer,
     * which posts to and removes from this handler.
     */
    final void ensureHandler() {
        checkInitialized();
        if (mainHandler == null) {
            mainHandler = new MainHandler(Looper.getMainLooper());
        }
    }

    final void onResume(long time) {
        checkInitialized();
        ensureHandler();
        getServices().getEventLogger().log("Activity resumed, time", time);

        // In deferred mode a resume also restarts the session when one is pending, not only on a
        // first open.
        if (getConfig().isEnabled(Priorities.DEFERRED_BACKGROUND_STATE)) {
            if (getConfig().isFirstOpen() || getSessionManager().sessionState.hasPendingSession()) {
                sessionController.onResumed(time);
            }
            inactivityTimer.cancel();
        } else {
            inactivityTimer.cancel();
            if (getConfig().isFirstOpen()) {
                sessionController.onResumed(time);
            }
        }

        ActivityTracker tracker = activityTracker;
        tracker.sessionTracker.checkInitialized();
        if (tracker.sessionTracker.host.isEnabled()) {
            if (!tracker.sessionTracker.getConfig().isEnabled(Priorities.DEFERRED_BACKGROUND_STATE)) {
                tracker.sessionTracker.getSessionManager().sessionState.setInBackground(false);
            }
            tracker.checkActivity(tracker.sessionTracker.getClock().now(), false);
        }
    }

    final void onPause(long time) {
        checkInitialized();
        ensureHandler();
        getServices().getEventLogger().log("Activity paused, time", time);

        inactivityTimer.scheduleBackground(time);

        // Only on a first open is the session paused here; otherwise BackgroundEventTask pauses it
        // after the delay.
        if (getConfig().isFirstOpen()) {
            sessionController.onPaused(time);
        }

        ActivityTracker tracker = activityTracker;
        if (!tracker.sessionTracker.getConfig().isEnabled(Priorities.DEFERRED_BACKGROUND_STATE)) {
            tracker.sessionTracker.getSessionManager().sessionState.setInBackground(true);
        }
    }

    public final boolean endSession(boolean sendEvent, boolean force, long time) {
        return sessionController.finishSession(sendEvent, force, time);
    }

    final long getSessionDuration(long time) {
        return sessionController.getSessionDuration(time);
    }
}
