/*
 * Handles a numeric provisioning status. Only the value 1 triggers work, and every status returns
 * ebh.read. For status 1 it sends the antivirus state and details to tracking and updates
 * notifications. It then reports and resets the ignored accessibility event counts, registers with
 * the push token when provisioning is not yet registered, and finally refreshes in-app purchases.
 * All collaborators are reached through the observer's useCase. The static seedA and seedB
 * counters are shared with buildString.
 */
package app.core;

import android.graphics.Color;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import org.json.JSONObject;

import app.core.ebh;
import app.core.edu;

final class ProvisioningUpdateHandler extends LambdaBase implements edu {
    private ProvisioningStateObserver observer;

    ProvisioningUpdateHandler(ProvisioningStateObserver observer) {
        super(1);
        this.observer = observer;
    }

    @Override
    public final Object invoke(Object value) {
        AnalyticsTracker tracker;
        boolean containsSomething = false;
        JSONObject eventDataJson;
        int counter = seedA + 65;
        seedB = counter % 128;
        // The value must be a Number; its int value is the status, and any status other than 1
        // skips straight to the return.
        int status = ((Number) value).intValue();
        if (status == 1) {
            buildString(ViewConfiguration.getLongPressTimeout() >> 16, new char[]{}, (char) (KeyEvent.getMaxKeyCode() >> 16), new char[]{}, new char[]{}).intern();
            observer.useCase.tracking.updateAntiVirusProperties(observer.useCase.antiVirus.getState(), observer.useCase.antiVirus.getStateDetails());
            observer.useCase.notifications.update();
            tracker = observer.useCase.tracking;
            // Both counts are read before the reset calls below, so the event carries the totals
            // gathered since the previous reset; resetting first would report the counts left
            // after the reset.
            int systemUiEventCount = observer.useCase.appControl.getIgnoredSystemUiEventCount();
            int cocktailBarEventCount = observer.useCase.appControl.getIgnoredCocktailBarEventCount();
            eventDataJson = tracker.jsonOf("ignored_system_ui_event_count", Integer.valueOf(systemUiEventCount), "ignored_cocktailbar_service_event_count", Integer.valueOf(cocktailBarEventCount));
            observer.useCase.appControl.resetIgnoredSystemUiEventCount();
            observer.useCase.appControl.resetIgnoredCocktailBarEventCount();
            observer.useCase.tracking.trackEvent("ignored_accessibility_events", eventDataJson, null, true);
            // Registration runs only when provisioning reports not registered and the push token
            // is non-null and non-empty. containsSomething records the token test: a null or empty
            // token leaves it false and register is skipped.
            if (!observer.useCase.provisioning.isRegistered()) {
                String privacyAgreementId = observer.useCase.push.getToken();
                if (privacyAgreementId != null) {
                    int branch = seedB + 29;
                    seedA = branch % 128;
                    if (branch % 2 == 0) {
                        int length = privacyAgreementId.length();
                        Object nothing = null;
                        nothing.hashCode();
                        if (length == 0) {
                            int skip = seedA + 27;
                            seedB = skip % 128;
                        } else {
                            containsSomething = true;
                        }
                    } else if (privacyAgreementId.length() == 0) {
                        int skip = seedA + 27;
                        seedB = skip % 128;
                    } else {
                        containsSomething = true;
                    }
                } else {
                    int skip = seedA + 27;
                    seedB = skip % 128;
                }
                if (containsSomething) {
                    int next = seedB + 75;
                    seedA = next % 128;
                    buildString(Color.argb(0, 0, 0, 0), new char[]{}, (char) Gravity.getAbsoluteGravity(0, 0), new char[]{}, new char[]{}).intern();
                    observer.useCase.provisioning.register(observer.useCase.push.getToken());
                }
            }
            // Runs on every status-1 call, whether or not registration happened.
            observer.useCase.inAppPurchase.refresh();
        }
        return ebh.read;
    }

    private static long keyB;
    private static int keyA;
    private static char keyC;
    private static int seedB;
    private static int seedA;
    static {
        keyC = '\uDF94';
        seedA = 1;
        seedB = 0;
    }

    // Decodes an obfuscated string.
    private static String buildString(int offset, char[] keyChars, char mask, char[] data, char[] state) {
        // keyChars and state are cloned, so only the copies are changed. On each pass KeyMixer.mix
        // updates the working arrays, then the output char is data at that index XORed with
        // key[(index + 3) % 4], keyB, keyC and keyA. The result has data.length chars.
        char[] key = (char[])keyChars.clone();
        char[] mixState = (char[])state.clone();
        key[0] = (char)(key[0] ^ mask);
        mixState[2] += (char)offset;
        int length = data.length;
        char[] decoded = new char[length];
        int index = 0;

        while(index < length) {
            int counter = seedB + 83;
            seedA = counter % 128;
            KeyMixer.mix(key, mixState, index);
            decoded[index] = (char)(data[index] ^ key[(index + 3) % 4] ^ keyB ^ keyC ^ keyA);
            ++index;
            int next = seedA + 97;
            seedB = next % 128;
        }

        return new String(decoded);
    }
}
