/*
 * A settings store keyed by the PreferenceKey enum, built on SettingsStore2 with an empty name
 * string and a defaults map created from the context. The map holds a default only for
 * LAST_COSMOS_SETTINGS_CHECK_DATE, set to Date(0), the Unix epoch.
 */
package app.core;

import android.content.Context;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public final class CosmosPreferences extends SettingsStore2<CosmosPreferences.PreferenceKey> {
    private static Map<PreferenceKey, Object> createDefaults(Context context) {
        Intrinsics.IconCompatParcelizer(context, "context");
        // A new map is built on each call; COSMOS_MERGER_VALUES and COSMOS_SCHEMA get no entry.
        HashMap hashMap = new HashMap();
        hashMap.put(PreferenceKey.LAST_COSMOS_SETTINGS_CHECK_DATE, new Date(0));
        return hashMap;
    }

    public CosmosPreferences(Context context) {
        super(context, "", createDefaults(context));
    }

    /**
     * Each key has a fixed integer code from 0 to 2, returned by code(), which here matches the
     * declaration order.
     */
    public enum PreferenceKey implements CodeProvider {
        COSMOS_MERGER_VALUES(0),
        LAST_COSMOS_SETTINGS_CHECK_DATE(1),
        COSMOS_SCHEMA(2);

        private final int value;

        PreferenceKey(int value) {
            this.value = value;
        }

        @Override
        public final int code() {
            return value;
        }

        /**
         * Lists the three keys in code order.
         */
        private static final PreferenceKey[] ALL_KEYS = {
                COSMOS_MERGER_VALUES,
                LAST_COSMOS_SETTINGS_CHECK_DATE,
                COSMOS_SCHEMA
        };
    }
}
