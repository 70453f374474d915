package app.core;

/**
 * Holds the app control service with the notifications, the clock and the deep-link router.
 */
public final class ServiceBundleA {
    private final AppControl appControl;
    private final Notifications notifications;
    private final Clock clock;
    private final IntentRouter2 intentRouter;

    public ServiceBundleA(AppControl appControl, Notifications notifications, Clock clock, IntentRouter2 intentRouter) {
        this.appControl = appControl;
        this.notifications = notifications;
        this.clock = clock;
        this.intentRouter = intentRouter;
    }
}
