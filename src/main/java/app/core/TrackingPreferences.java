/*
 * Settings store keyed by TrackingKey. Its defaults are built before the superclass constructor
 * runs: tracking starts disallowed, and the previous heartbeat starts at the epoch.
 */
package app.core;

import android.content.Context;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public final class TrackingPreferences extends SettingsStore2<TrackingPreferences.TrackingKey> {

    public enum TrackingKey implements CodeProvider {
        TRACKING_ALLOWED(0),
        PREVIOUS_HEART_BEAT(1);

        /**
         * getCode returns this fixed value rather than ordinal(), so reordering the constants does
         * not change a key's code.
         */
        private final int code;

        private TrackingKey(int code) {
            this.code = code;
        }

        @Override
        public final int getCode() {
            return this.code;
        }
    }

    public TrackingPreferences(Context context) {
        super(context, "", defaultValues(context));
    }

    private static Map<TrackingKey, Object> defaultValues(Context context) {
        // The null check runs inside the super call's argument, because no statement may come
        // before super(...).
        NullCheck.checkNotNull(context, "context");
        Map<TrackingKey, Object> hashMap = new HashMap<>();
        hashMap.put(TrackingKey.TRACKING_ALLOWED, Boolean.FALSE);
        // Date(0) is the Unix epoch, earlier than any real heartbeat time.
        hashMap.put(TrackingKey.PREVIOUS_HEART_BEAT, new Date(0));
        return hashMap;
    }
}
