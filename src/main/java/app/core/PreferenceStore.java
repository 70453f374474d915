package app.core;

import android.content.Context;

import java.util.Date;
import java.util.Map;

/**
 * The provisioning's configuration store: update and promotion schedule, pending update and finder
 * status. One instance, made by the provisioning manager and handed out through init and
 * getInstance.
 */
public final class PreferenceStore extends SettingsStore2<CodeProvider> {
    private static PreferenceStore instance;

    public PreferenceStore(Context context) {
        super(context, "provisioning_config");
    }

    public static synchronized void init(PreferenceStore store) {
        instance = store;
    }

    public static synchronized PreferenceStore getInstance() {
        return instance;
    }

    public static PreferenceStore lock() {
        return getInstance();
    }

    public final void save(Map<ConfigKey, Object> values) {
        beginBatch();
        for (Map.Entry<ConfigKey, Object> entry : values.entrySet()) {
            put(entry.getKey(), entry.getValue());
        }
        flush();
    }

    public final Boolean get(CodeProvider key) {
        return getBoolean(key);
    }

    public final Date getDateValue(CodeProvider key) {
        return getDate(key);
    }

    public enum ConfigKey implements CodeProvider {
        LAST_UPDATE_DATE(0),
        SCHEDULED_UPDATE_TIME(1),
        SCHEDULED_PROMOTION_TIME(2),
        PROMOTION_MESSAGE_URL_LAUNCHED(3),
        PENDING_UPDATE(4),
        FINDER_STATUS(5);

        private final int code;

        ConfigKey(int code) {
            this.code = code;
        }

        @Override
        public final int getCode() {
            return code;
        }
    }

    /** The keys under the name some callers use. */
    public static final class Key {
        public static final ConfigKey LAST_UPDATE_DATE = ConfigKey.LAST_UPDATE_DATE;
        public static final ConfigKey SCHEDULED_UPDATE_TIME = ConfigKey.SCHEDULED_UPDATE_TIME;

        private Key() {
        }
    }
}
