/*
 * Holds privacy and VPN settings keyed by SettingKey on top of SettingsStore2, which gets the
 * defaults built by defaultValues. The date getters read the stored turn-on and turn-off times and
 * report a time equal to the epoch as absent by returning null.
 */
package app.core;

import android.content.Context;

import com.telteno.ucf.interfaces.privacy.ProtectionLogState;
import com.telteno.ucf.interfaces.privacy.TrackingStatisticsStatus;
import com.telteno.ucf.privacy.SitesHistoryData;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public final class PrivacySettings extends SettingsStore2<PrivacySettings.SettingKey> {

    public PrivacySettings(Context ctx) {
        super(ctx, "", defaultValues(ctx));
    }

    /**
     * Defaults cover nine of the twelve keys. CACHED_SUBSCRIPTION_SERVICE_INFO, LAST_TURN_ON_TIME
     * and LAST_TURN_OFF_TIME get no entry here.
     */
    private static Map<SettingKey, Object> defaultValues(Context ctx) {
        Intrinsics.checkNotNullParameter(ctx, "context");
        // Raw map, so each put below casts it to Map<SettingKey, Object>. The protection log
        // default is disabled, with -1 for each time, and the history and statistics defaults
        // start empty.
        Map settings = new HashMap();

        ((Map<SettingKey, Object>)settings).put(SettingKey .CACHED_SUBSCRIPTION_TOKEN, "");
        ((Map<SettingKey, Object>)settings).put(SettingKey .PRIVACY_TOKEN_RECEIVED, false);
        ((Map<SettingKey, Object>)settings).put(SettingKey.PRIVACY_ENFORCEMENT_ENABLED, false);
        ((Map<SettingKey, Object>)settings).put(SettingKey.VPN_PERMISSION_GRANTED_PREVIOUSLY, false);
        ((Map<SettingKey, Object>)settings).put(SettingKey.PROVISIONED, false);
        ((Map<SettingKey, Object>)settings).put(SettingKey.VPN_USER_INITIATED, false);
        ((Map<SettingKey, Object>)settings).put(SettingKey.VPN_SITES_HISTORY, new SitesHistoryData(new ArrayList<>()));
        ((Map<SettingKey, Object>)settings).put(SettingKey.PROTECTION_LOG_STATE, new ProtectionLogState(false, -1, -1, -1));
        ((Map<SettingKey, Object>)settings).put(SettingKey.TRACKING_STATISTICS_STATUS, new TrackingStatisticsStatus(new HashMap<String,Integer>(), new HashMap<String,Integer>()));
        return settings;
    }

    /**
     * Each key carries an explicit code, which getCode returns. Here the code equals the ordinal,
     * from 0 to 11.
     */
    public enum SettingKey implements CodeProvider {
        CACHED_SUBSCRIPTION_TOKEN(0),
        PRIVACY_TOKEN_RECEIVED(1),
        PRIVACY_ENFORCEMENT_ENABLED(2),
        VPN_PERMISSION_GRANTED_PREVIOUSLY(3),
        PROVISIONED(4),
        VPN_USER_INITIATED(5),
        VPN_SITES_HISTORY(6),
        CACHED_SUBSCRIPTION_SERVICE_INFO(7),
        LAST_TURN_ON_TIME(8),
        LAST_TURN_OFF_TIME(9),
        PROTECTION_LOG_STATE(10),
        TRACKING_STATISTICS_STATUS(11);

        private final int id;

        SettingKey(int id) {
            this.id = id;
        }

        @Override
        public final int getCode() {
            return this.id;
        }
    }

    /**
     * Compares the stored value with new Date(0), so an epoch timestamp counts as never recorded.
     * For example, a stored Date(0) gives null, and any other stored date is read again and
     * returned.
     */
    public final Date getLastTurnOnTime() {
        Date date = new Date(0);
        if (!Intrinsics.areEqual(getDate(SettingKey.LAST_TURN_ON_TIME), date)) {
            return getDate(SettingKey.LAST_TURN_ON_TIME);
        } else {
            return null;
        }
    }

    /**
     * Same epoch-as-absent rule as getLastTurnOnTime, applied to LAST_TURN_OFF_TIME.
     */
    public final Date getLastTurnOffTime() {
        Date date = new Date(0);
        if (!Intrinsics.areEqual(getDate(SettingKey.LAST_TURN_OFF_TIME), date)) {
            return getDate(SettingKey.LAST_TURN_OFF_TIME);
        } else {
            return null;
        }
    }

}
