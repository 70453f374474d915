/*
 * Stores the install referrer obtained through InstallReferrerClient, reports it as a marketing
 * event, and later answers lookups of single UTM values from it. ReferrerInstaller gets the setup
 * callback, writes the referrer into ReferrerStore, sends the event through AnalyticsTracker and
 * pushes a TRUE success into the BehaviorSubject. getPromoParameter reads the stored referrer back
 * and filters it through parseQuery. The static counters opaqueSeed and opaqueCounter are shared
 * by all static methods, and their parity steers both parseQuery's start index and transform's
 * per-character formula.
 */
package app.core;

import android.content.Context;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.subjects.BehaviorSubject;
import android.os.RemoteException;
import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;

final class ReferrerPromoTracker {

    private static char decodeAddend;
    /**
     * Each helper sets these as (other + constant) % 128, which keeps both in 0..127.
     */
    static int opaqueCounter;
    static int opaqueSeed = 1;
    private static int multiplier = 1268805270;
    private static long mask;
    final AnalyticsTracker analyticsTracker;
    final ReferrerStore referrerStore;
    /**
     * Receives a success value once a non-empty referrer has been stored.
     */
    final BehaviorSubject<AsyncResult<Boolean>> promoSubject;
    final Boolean enabled;

    ReferrerPromoTracker(AnalyticsTracker analyticsTracker, ReferrerStore referrerStore, BehaviorSubject<AsyncResult<Boolean>> promoSubject, Boolean enabled) {
        this.analyticsTracker = analyticsTracker;
        this.referrerStore = referrerStore;
        this.promoSubject = promoSubject;
        this.enabled = enabled;
    }

    /**
     * Returns the field and advances opaqueCounter from opaqueSeed; the other static getters below
     * follow the same shape.
     */
    static AnalyticsTracker analyticsTracker(ReferrerPromoTracker tracker) {
        int next = opaqueSeed + 63;
        opaqueCounter = next % 128;
        AnalyticsTracker result = tracker.analyticsTracker;
        if (next % 2 != 0) {
            // Deliberate ArithmeticException on this branch.
            int fault = 39 / 0;
        }
        return result;
    }

    static BehaviorSubject<AsyncResult<Boolean>> promoSubject(ReferrerPromoTracker tracker) {
        int next = opaqueCounter + 19;
        opaqueSeed = next % 128;
        BehaviorSubject<AsyncResult<Boolean>> result = tracker.promoSubject;
        next = opaqueCounter + 55;
        opaqueSeed = next % 128;
        if (next % 2 == 0) {
            // Deliberate NullPointerException on this branch.
            ((ReferrerPromoTracker) null).hashCode();
        }
        return result;
    }

    static ReferrerStore referrerStore(ReferrerPromoTracker tracker) {
        int next = opaqueSeed + 33;
        opaqueCounter = next % 128;
        ReferrerStore result = tracker.referrerStore;
        next = opaqueCounter + 79;
        opaqueSeed = next % 128;
        if (next % 2 == 0) {
            // Deliberate ArithmeticException on this branch.
            int fault = 49 / 0;
        }
        return result;
    }

    static Boolean enabled(ReferrerPromoTracker tracker) {
        int next = opaqueCounter + 97;
        opaqueSeed = next % 128;
        Boolean result = tracker.enabled;
        next = opaqueCounter + 53;
        opaqueSeed = next % 128;
        if (next % 2 == 0) {
            // Deliberate NullPointerException on this branch.
            ((ReferrerPromoTracker) null).hashCode();
        }
        return result;
    }

    // Keeps only the UTM parameters (and empty names) of an "a=b&c=d" query.
    private static Map<String, String> parseQuery(String query) {
        Map<String, String> params = new HashMap<>();
        // A null or empty query returns the empty map.
        if (query != null && query.length() > 0) {
            int next = opaqueCounter + 49;
            opaqueSeed = next % 128;
            String[] pairs;
            int count;
            int index;
            // The parity of opaqueCounter + 49 picks the first pair scanned: odd starts at 0, and
            // even skips the first pair. For example, opaqueCounter 0 gives 49, which is odd, so
            // every pair is read.
            if (next % 2 != 0) {
                pairs = query.split("&");
                count = pairs.length;
                index = 0;
            } else {
                pairs = query.split("&");
                count = pairs.length;
                index = 1;
            }

            for (; index < count; ++index) {
                // A pair that does not split into exactly two parts is dropped. "a=b=c" gives
                // three parts, and "a=" gives one, because split discards trailing empty strings.
                String[] parts = pairs[index].split("=");
                if (parts.length == 2) {
                    String name = parts[0];
                    if ("utm_source".equals(name) || "utm_medium".equals(name) || "".equals(name) || "utm_content".equals(name) || "utm_campaign".equals(name)) {
                        // A repeated name overwrites the earlier value.
                        params.put(name, parts[1]);
                        int nextPut = opaqueSeed + 29;
                        opaqueCounter = nextPut % 128;
                    } else {
                        float minVolume = AudioTrack.getMinVolume();
                        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                        // With empty arrays, transform returns at its length check, so this call
                        // only advances the counters.
                        transform(minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1, new char[]{}, (char) (15849 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1)), new char[]{}, new char[]{}).intern();
                        int nextSkip = opaqueCounter + 117;
                        opaqueSeed = nextSkip % 128;
                    }
                }
            }
        }

        return params;
    }

    static String readPromoId(Context context) {
        // The preferences file name is the package name plus a suffix, opened with mode 0. An
        // unset key yields "".
        String promoId = context.getSharedPreferences(context.getPackageName() + "FSLauncherPrefs", 0).getString("FSLauncherPromoIdKey", "");
        int next = opaqueCounter + 67;
        opaqueSeed = next % 128;
        return promoId;
    }

    // Decodes an obfuscated string.
    static String transform(int outerY, char[] key, char innerY, char[] init, char[] keyA) {
        int next = opaqueCounter + 59;
        opaqueSeed = next % 128;
        // An empty key array ends here before any array is indexed.
        if (key.length == 0) return ""; // the first commit left the table empty
        // Work on clones so the caller's arrays are not altered by the mixing below.
        char[] keyCopy = key.clone();
        char[] keyACopy = keyA.clone();
        int index = 0;
        keyCopy[0] = (char) (innerY ^ keyCopy[0]);
        // keyA must have at least three elements, or this throws ArrayIndexOutOfBoundsException.
        keyACopy[2] += (char) outerY;
        int length = init.length;
        char[] output = new char[length];
        next = opaqueSeed + 95;
        opaqueCounter = next % 128;

        while (index < length) {
            next = opaqueSeed + 115;
            opaqueCounter = next % 128;
            // An odd opaqueSeed + 115 uses the first formula and jumps index by 103, writing only
            // positions 0, 103, 206 and so on. An even value writes consecutive positions.
            if (next % 2 != 0) {
                KeyMixer.mix(keyCopy, keyACopy, index);
                // index * 5 % 2 equals index % 2, so this reads key slot 0 or 1.
                output[index] = (char) (int) (((init[index] | keyCopy[index * 5 % 2]) ^ mask) * multiplier + decodeAddend);
                index += 103;
                continue;
            }
            KeyMixer.mix(keyCopy, keyACopy, index);
            // (index + 3) % 4 cycles through slots 3, 0, 1, 2, so the key needs at least four
            // elements.
            output[index] = (char) (int) (init[index] ^ keyCopy[(index + 3) % 4] ^ mask ^ multiplier ^ decodeAddend);
            index++;
        }

        return new String(output);
    }

    public final String getPromoParameter(String key) {
        String referrer = referrerStore.getStringValue((CodeProvider) ReferrerStore.Key.REFERRER);
        String value;
        // Without a stored referrer the result is null without parsing.
        if (!TextUtils.isEmpty(referrer)) {
            int next = opaqueSeed + 91;
            opaqueCounter = next % 128;
            // Null also comes back when the key is not a kept name. For example, with
            // "utm_source=x&foo=y" and a start index of 0, "utm_source" gives "x" and "foo" gives
            // null.
            value = parseQuery(referrer).get(key);
        } else {
            value = null;
        }
        int next = opaqueSeed + 19;
        opaqueCounter = next % 128;
        return value;
    }

    /** getPromoParameter under the name ReferrerTracker calls. */
    public final String getReferrerParameter(String key) {
        return getPromoParameter(key);
    }

    /** transform under the name ReferrerTracker calls. */
    static String decode(int outerY, char[] key, char innerY, char[] init, char[] keyA) {
        return transform(outerY, key, innerY, init, keyA);
    }

    /** readPromoId under the name ReferrerTracker calls. */
    static String readPromotionId(Context context) {
        return readPromoId(context);
    }

    /**
     * Takes the install referrer from the Play Store once the connection is set up: keeps it,
     * reports it as marketing data and tells the subject's observers; then closes the connection.
     */
    static final class ReferrerInstaller implements InstallReferrerStateListener {
        private final ReferrerPromoTracker tracker;
        private final InstallReferrerClient client;

        ReferrerInstaller(ReferrerPromoTracker tracker, InstallReferrerClient client) {
            this.tracker = tracker;
            this.client = client;
        }

        @Override
        public final void onInstallReferrerSetupFinished(int responseCode) {
            // Any other response code skips to endConnection with nothing stored or emitted.
            if (responseCode == InstallReferrerClient.InstallReferrerResponse.OK) {
                try {
                    String referrer = client.getInstallReferrer().getInstallReferrer();
                    // An empty referrer leaves the store, analytics and subject untouched.
                    if (!TextUtils.isEmpty(referrer)) {
                        // Storing comes before the event and the emission, so an observer reacting
                        // to TRUE can already read parameters through getPromoParameter.
                        tracker.referrerStore.putString(ReferrerStore.Key.REFERRER, referrer);
                        tracker.analyticsTracker.trackEvent(new MarketingDataEvent.MarketingData("install", referrer), null);
                        tracker.promoSubject.onNext(new AsyncResult.SuccessResult<>(Boolean.TRUE));
                    }
                } catch (RemoteException e) {
                    // On RemoteException nothing is stored or emitted; only a log line is written.
                    FileLogger.log("", "", e.toString(), true);
                }
            }
            // Reached for every response code and after a caught RemoteException, but not if a
            // runtime exception escapes the try.
            client.endConnection();
        }

        @Override
        public final void onInstallReferrerServiceDisconnected() {
        }
    }
}
