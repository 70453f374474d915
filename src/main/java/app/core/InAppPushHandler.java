package app.core;

/**
 * The in-app push message handler the Koin module declares: it holds the push settings, the user
 * profile use case, the intent router, notifications, the app settings check, the notification
 * channel check, analytics and the settings store that in-app push messages are kept in.
 */
public final class InAppPushHandler {
    private final SettingsProvider push;
    private final AccountInfoAction getCurrentUserProfileUseCase;
    private final IntentRouter2 intentRouter;
    private final Notifications notifications;
    private final AppSettingsCheck appSettingsCheck;
    private final DecryptedStringAction isNotificationChannelsAvailableInDeviceUseCase;
    private final AnalyticsTracker tracking;
    private final SettingsStore settings;

    public InAppPushHandler(SettingsProvider push, AccountInfoAction getCurrentUserProfileUseCase,
            IntentRouter2 intentRouter, Notifications notifications, AppSettingsCheck appSettingsCheck,
            DecryptedStringAction isNotificationChannelsAvailableInDeviceUseCase, AnalyticsTracker tracking,
            SettingsStore settings) {
        Intrinsics.checkNotNullParameter(push, "push");
        Intrinsics.checkNotNullParameter(getCurrentUserProfileUseCase, "getCurrentUserProfileUseCase");
        Intrinsics.checkNotNullParameter(intentRouter, "intentRouter");
        Intrinsics.checkNotNullParameter(notifications, "notifications");
        Intrinsics.checkNotNullParameter(appSettingsCheck, "appSettingsCheck");
        Intrinsics.checkNotNullParameter(isNotificationChannelsAvailableInDeviceUseCase,
                "isNotificationChannelsAvailableInDeviceUseCase");
        Intrinsics.checkNotNullParameter(tracking, "tracking");
        Intrinsics.checkNotNullParameter(settings, "settings");
        this.push = push;
        this.getCurrentUserProfileUseCase = getCurrentUserProfileUseCase;
        this.intentRouter = intentRouter;
        this.notifications = notifications;
        this.appSettingsCheck = appSettingsCheck;
        this.isNotificationChannelsAvailableInDeviceUseCase = isNotificationChannelsAvailableInDeviceUseCase;
        this.tracking = tracking;
        this.settings = settings;
    }
}
