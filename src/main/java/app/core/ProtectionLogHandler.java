/*
 * Receives protection log batches as JSON, adds their per-host tracking and unsafe hit counts to
 * the totals stored in privacy settings, and writes the updated totals back. processResponse loads
 * the stored totals into two reusable maps, lets collect add each section's counts, then saves a
 * new status built from those maps. The static key must be set by initKey before decryptString
 * runs, and the static initializer does this. All methods share two static counters that they step
 * and reduce modulo 128.
 */
package app.core;

import com.telteno.ucf.interfaces.Tracking;

import com.telteno.ucf.interfaces.privacy.TrackingStatisticsStatus;
import com.telteno.vpn.sdk.FSVpn;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import kotlin.collections.MapsKt;
import app.core.eex;
import org.json.JSONArray;
import org.json.JSONObject;

public final class ProtectionLogHandler implements FSVpn.ProtectionLogDataCallback {
    /**
     * seq and seqCopy are stepped in turn by every method, and each new value is taken modulo 128;
     * because they are static, all instances share them.
     */
    private static int seq = 1;
    private static long key;
    private static int seqCopy;
    private final PrivacySettings settings;
    /**
     * These are working totals keyed by host. processResponse clears and rebuilds them on each
     * call, so they carry nothing between calls beyond what settings stored.
     */
    private final HashMap<String, Integer> trackingMap;
    private final HashMap<String, Integer> unsafeMap;

    static {
        try {
            initKey();
            seqCopy = (seq + 119) % 128;
        } catch (Exception e) {
            throw e;
        }
    }

    /**
     * The tracking argument is only checked for null; it is not kept.
     */
    public ProtectionLogHandler(AnalyticsTracker tracking, PrivacySettings settings) {
        eex.IconCompatParcelizer(tracking, "tracking");
        eex.IconCompatParcelizer(settings, "settings");
        this.settings = settings;
        this.trackingMap = new HashMap<>();
        this.unsafeMap = new HashMap<>();
    }

    @Override
    public final boolean processResponse(JSONObject object) {
        char seqCopy2 = (char) (seq + 35);
        seqCopy = seqCopy2 % 128;
        eex.IconCompatParcelizer(object, "data");
        decryptString(new char[]{}).intern();
        // The maps are cleared first because the stored totals are loaded again below, and keeping
        // the old entries would count them twice.
        this.trackingMap.clear();
        this.unsafeMap.clear();
        TrackingStatisticsStatus trackingStatisticsStatus = this.settings.get(
                PrivacySettings.SettingKey.TRACKING_STATISTICS_STATUS, TrackingStatisticsStatus.class);
        // Odd counter values end in a deliberate null dereference.
        if (seqCopy2 % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        // The status is null when no totals have been saved yet, so counting then starts from
        // empty maps.
        if (trackingStatisticsStatus != null) {
            this.trackingMap.putAll(trackingStatisticsStatus.trackingSites);
            this.unsafeMap.putAll(trackingStatisticsStatus.unsafeSites);
            char seqCopy3 = (char) (seq + 1);
            seqCopy = seqCopy3 % 128;
        }
        // Blocks and cookies both add into trackingMap, so a host with 2 blocked hits and 1 cookie
        // hit gains 3.
        collect(object.optJSONObject("trackingBlocks"), this.trackingMap);
        collect(object.optJSONObject("trackingCookies"), this.trackingMap);
        collect(object.optJSONObject("unsafeBlocks"), this.unsafeMap);
        // Settings are written only when some host has a count, and true is returned either way.
        if (this.trackingMap.size() > 0 || this.unsafeMap.size() > 0) {
            this.trackingMap.size();
            decryptString(new char[]{}).intern();
            this.unsafeMap.size();
            decryptString(new char[]{}).intern();
            PrivacySettings preferences = this.settings;
            PrivacySettings.SettingKey settingKey = PrivacySettings.SettingKey.TRACKING_STATISTICS_STATUS;
            TrackingStatisticsStatus trackingStatisticsStatus2 = new TrackingStatisticsStatus(this.trackingMap, this.unsafeMap);
            Class clazz2 = TrackingStatisticsStatus.class;
            preferences.set(settingKey, trackingStatisticsStatus2, clazz2);
            return true;
        }
        return true;
    }

    /* Adds the first count of every host entry to the per-host totals in the map. */
    private static void collect(JSONObject data, HashMap<String, Integer> map) {
        try {
            char seqCopy2 = (char) (seqCopy + 83);
            seq = seqCopy2 % 128;
            // Even counter values end in a deliberate division by zero.
            if (seqCopy2 % 2 == 0) {
                int trap = 24 / 0;
            }
            if (data == null) {
                return;
            }
            Iterator<String> keys = data.keys();
            eex.MediaBrowserCompat$CustomActionResultReceiver(keys, "data.keys()");
            while (keys.hasNext()) {
                String host = keys.next();
                Object hostValue = data.opt(host);
                if (hostValue instanceof JSONObject) {
                    JSONObject hostData = (JSONObject) hostValue;
                    Iterator<String> entryKeys = hostData.keys();
                    eex.MediaBrowserCompat$CustomActionResultReceiver(entryKeys, "host.keys()");
                    while (entryKeys.hasNext()) {
                        Object entry = hostData.opt(entryKeys.next());
                        // Only array entries count, and only their first element. For host x with
                        // entries a:[2,9], b:[0] and c:"n", the host gains 2.
                        if (entry instanceof JSONArray) {
                            char seqCopy3 = (char) (seqCopy + 15);
                            seq = seqCopy3 % 128;
                            // getInt throws JSONException for an empty array or a non-numeric
                            // first element, and the catch below rethrows it unchanged.
                            int count = ((JSONArray) entry).getInt(0);
                            if (count > 0) {
                                char seqCopy4 = (char) (seq + 21);
                                seqCopy = seqCopy4 % 128;
                                // containsKey ensures getValue finds the host, so the new count is
                                // added to the existing total instead of failing.
                                if (map.containsKey(host)) {
                                    Map<String, Integer> counts = map;
                                    eex.write(counts, "$this$getValue");
                                    counts.put(host, ((Number) MapsKt.getValue(counts, host)).intValue() + count);
                                } else {
                                    map.put(host, count);
                                }
                            }
                        }
                    }
                }
            }
            char seqCopy5 = (char) (seq + 51);
            seqCopy = seqCopy5 % 128;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void onError(String error) {
        char seqCopy2 = (char) (seqCopy + 103);
        seq = seqCopy2 % 128;
        eex.IconCompatParcelizer(error, "error");
        decryptString(new char[]{}).intern();
        char seqCopy3 = (char) (seqCopy + 69);
        seq = seqCopy3 % 128;
        if (seqCopy3 % 2 != 0) {
            return;
        }
        int length = ((Object[]) null).length;
    }

    @Override
    public final boolean allowNextBatch() {
        char seqCopy2 = (char) (seq + 35);
        seqCopy = seqCopy2 % 128;
        char seqCopy3 = (char) (seqCopy + 25);
        seq = seqCopy3 % 128;
        if (seqCopy3 % 2 != 0) {
            return true;
        }
        ((Object) null).hashCode();
        return true;
    }

    /**
     * Decodes with the shared key, then unmasks each character from index 4 onward. It XORs the
     * character with one of the first four characters, cycling every four, and with (i - 4) * key
     * cut to 16 bits; at index 6, for example, the mask is chars[2] and 2 * key. The first four
     * characters are dropped from the result.
     */
    private static String decryptString(char[] chars) {
        char seqCopy2 = (char) (seq + 25);
        seqCopy = seqCopy2 % 128;
        chars = Decoder.decode(key, chars);
        char seqCopy3 = (char) (seqCopy + 125);
        seq = seqCopy3 % 128;
        for (int i = 4; i < chars.length; i++) {
            chars[i] = (char) (chars[i] ^ chars[i % 4] ^ ((i - 4) * key));
        }
        return new String(chars, 4, chars.length - 4);
    }

    static void initKey() {
        // Sets the key that decryptString relies on; the static initializer calls this, so the key
        // is set before any instance exists.
        key = -6808866287441948154L;
    }

    /* Rethrows any throwable without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
