/*
 * Provides a SettingsStore2 keyed by PolicyKey, whose single key, DEVICE_ADMIN_PREVIOUSLY_ENABLED,
 * defaults to false.
 */
package app.core;

import android.content.Context;

import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.Map;

import app.core.eex;

public final class PolicyPreferences extends SettingsStore2<PolicyPreferences.PolicyKey> {
    public PolicyPreferences(@NonNull Context context) {
        // Defaults come from a static helper because instance members cannot be used before super
        // returns.
        super(context, "", defaultValues(context));
    }

    @NonNull
    private static Map<PolicyKey, Object> defaultValues(@NonNull Context context) {
        eex.IconCompatParcelizer(context, "context");
        Map<PolicyKey, Object> map = new HashMap<>();
        map.put(PolicyKey.DEVICE_ADMIN_PREVIOUSLY_ENABLED, Boolean.FALSE);
        return map;
    }

    public enum PolicyKey implements CodeProvider {
        DEVICE_ADMIN_PREVIOUSLY_ENABLED;

        /**
         * The single key reports 0 through getCode.
         */
        private final int code = 0;

        @Override
        public final int getCode() {
           return code;
        }
    }
}
