/*
 * Callback contract for the registration state, FCM registration results, publishing bundles and
 * received push client ids.
 */
package app.core;

import android.os.Bundle;

public interface SessionHandler {
    int getRegistrationState();

    void onFcmRegistrationResult(String value, boolean firstFlag, boolean secondFlag);

    void publishBundle(Bundle bundle);

    void onPushClientIdReceived(String sessionId);
}
