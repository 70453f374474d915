package app.core;

import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

public interface IntentRouter2 {
    Intent createIntent(TargetScreen targetScreen, Bundle bundle);

    PendingIntent createPendingIntent(TargetScreen targetScreen, Bundle bundle);

    /** The same as createPendingIntent: a notification's tap target. */
    default PendingIntent createDeepLink(TargetScreen targetScreen, Bundle bundle) {
        return createPendingIntent(targetScreen, bundle);
    }

    /** The same as createPendingIntent, under the name the subscription notifications use. */
    default PendingIntent createLink(TargetScreen targetScreen, Bundle bundle) {
        return createPendingIntent(targetScreen, bundle);
    }

    public enum TargetScreen {
        TARGET_ANTIVIRUS_SCAN_VIEW,
        TARGET_ANTIVIRUS_RESULTS_VIEW,
        TARGET_ANTIVIRUS_INFECTION_DETAILS,
        TARGET_SUBSCRIPTION_VIEW,
        TARGET_SUBSCRIPTION_VIEW_FROM_EXPIRATION_NOTIF,
        TARGET_PERMISSION_VIEW,
        TARGET_FAMILY_RULES_VIEW,
        TARGET_ERROR_GENERIC_VPN,
        TARGET_ERROR_RESTART_NEEDED,
        TARGET_ERROR_OTHER_VPN_IN_ALWAYS_ON_MODE,
        TARGET_ERROR_BACKGROUND_RESTRICTED,
        TARGET_FINDER_VIEW,
        TARGET_PRIVACY_VIEW,
        TARGET_IN_APP_PUSH_MESSAGE,
        TARGET_NOT_DEFINED
    }

    public static final class TimersControl {
        private static TimersControl instance;
        public boolean active;
        public boolean paused;

        private TimersControl() {
        }

        public static TimersControl getInstance() {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                if (instance == null) {
                    instance = new TimersControl();
                }
                return instance;
            }
            throw new IllegalStateException("WebViewTimersControl.get() called on wrong thread");
        }
    }
}
