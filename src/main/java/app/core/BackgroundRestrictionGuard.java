/*
 * Decides, each time it runs, whether to warn about background restriction. When the checker
 * reports no restriction and the tracked gap passes the time test, it cancels notification 15.
 * Otherwise it posts notification 15 with a pending intent for the restricted-error screen and
 * navigates to that screen. Both paths return the same ebh.read value.
 */
package app.core;

import android.app.PendingIntent;

import app.core.bpo;
import app.core.ebh;

public final class BackgroundRestrictionGuard extends LiveDataTask {
    private final NavigateAction navigateManuallyUseCase;
    private final Notifications notifications;
    private final IntentRouter2 deepLinkCreator;
    private final BackgroundRestrictionChecker backgroundRestrictionChecker;
    private final Clock clock;
    private final AnalyticsTracker tracker;

    public BackgroundRestrictionGuard(Notifications notifications,
        NavigateAction navigateManuallyUseCase, IntentRouter2 deepLinkCreator,
        AnalyticsTracker tracker, Clock clock, BackgroundRestrictionChecker backgroundRestrictionUtilities) {
        super();
        this.notifications = notifications;
        this.navigateManuallyUseCase = navigateManuallyUseCase;
        this.deepLinkCreator = deepLinkCreator;
        this.tracker = tracker;
        this.clock = clock;
        this.backgroundRestrictionChecker = backgroundRestrictionUtilities;
    }

    /**
     * The gap from tracker.millisSinceLastEvent is read twice, and the cancel path is taken when
     * the gap is within the limit or is at least clock.elapsedRealtime(); a 50 h gap with 10 h
     * elapsed cancels, while a 50 h gap against 60 h elapsed shows the warning.
     */
    @Override
    public final Object execute(Object obj) {
        // 172800000 ms = 48 hours
        if (!backgroundRestrictionChecker.isBackgroundRestricted()
            && (tracker.millisSinceLastEvent(clock.now()) <= 172800000L
            || clock.elapsedRealtime() <= tracker.millisSinceLastEvent(clock.now()))) {
            // Uses the same ID 15 that the warning is posted under, so this removes an earlier
            // warning.
            notifications.cancel(15, (String) null);
            return ebh.read;
        }
        PendingIntent deeplinkIntent = deepLinkCreator.createPendingIntent(IntentRouter2.TargetScreen.TARGET_ERROR_BACKGROUND_RESTRICTED,
            null);
        notifications.show(15, deeplinkIntent);
        navigateManuallyUseCase.navigate(new NavigationParams(Screen.ERROR_BACKGROUND_RESTRICTED));
        return ebh.read;
    }

    /** The check run on the calling thread, under the name AppInitViewModel uses. */
    public final AsyncResult check(Object parameters) {
        return runSync(parameters);
    }

}
