package app.core;

import android.os.Bundle;

import com.telteno.ucf.interfaces.inapppushmessaging.PushNotificationMessage;

import java.net.URI;

import io.reactivex.observers.DisposableObserver;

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

    /** The push bundle keys of an in-app message; its type id names the message. */
    public static final String KEY_TYPE_ID = "pns_message_type_id";
    public static final String KEY_CAMPAIGN_ID = "pns_campaign_id";
    public static final String KEY_TITLE = "pns_title";
    public static final String KEY_BODY = "pns_body";
    public static final String KEY_BUTTON_TITLE = "pns_button_title";
    public static final String KEY_BUTTON_URL = "pns_button_url";

    /** The deep-link argument that carries the message to its dialog. */
    public static final String EXTRA_MESSAGE = "PushNotificationMessage";

    /**
     * Follows the push messages. An in-app message is kept as recoverable (until its dialog has
     * been seen) and, while the user wants in-app messages, notified: tapping the notification
     * opens the app on the message's dialog (IntentRouter2.TargetScreen.TARGET_IN_APP_PUSH_MESSAGE).
     */
    public final void start() {
        push.observeBundle(new DisposableObserver<AsyncResult<Bundle>>() {
            @Override
            public void onNext(AsyncResult<Bundle> result) {
                if (result instanceof AsyncResult.SuccessResult) {
                    received(((AsyncResult.SuccessResult<Bundle>) result).data);
                }
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
            }
        });
    }

    private void received(Bundle bundle) {
        String typeId = bundle.getString(KEY_TYPE_ID);
        if (typeId == null) {
            return;
        }
        String url = bundle.getString(KEY_BUTTON_URL);
        PushNotificationMessage message = new PushNotificationMessage(typeId, bundle.getString(KEY_TITLE),
                bundle.getString(KEY_BODY), bundle.getString(KEY_BUTTON_TITLE), url != null ? URI.create(url) : null,
                bundle.getString(KEY_CAMPAIGN_ID), settings.nextInAppPushNotificationId());
        tracking.trackEvent("in_app_push_message_view", "message_received",
                tracking.buildParameters("pns_message_type_id", message.getTypeId().toString(), "pns_campaign_id",
                        message.getCampaignId()), null, true);
        if (!settings.isShouldShowInAppPushMessages()) {
            return;
        }
        settings.addInAppPushMessage(message);
        Bundle arguments = new Bundle();
        arguments.putParcelable(EXTRA_MESSAGE, message);
        arguments.putInt("unique_id_extra", message.getPushMessageId());
        notifications.showMessage(message.getPushMessageId(), message.getTitle(), message.getBody(),
                intentRouter.createPendingIntent(IntentRouter2.TargetScreen.TARGET_IN_APP_PUSH_MESSAGE, arguments));
    }
}
