/*
 * Holds anti-theft preferences in a SettingsStore2 keyed by the Setting enum, with
 * ENABLE_REMOTE_ANTITHEFT defaulting to true. The constructor registers every Setting as a key,
 * and getIntValue casts a CodeProvider key back to Setting before reading it.
 */
package app.core;

import android.content.Context;

import java.util.HashMap;

@Deprecated
public final class AntiTheftSettings extends SettingsStore2<AntiTheftSettings.Setting> {
    public AntiTheftSettings(Context context) {
        super(context, "", new HashMap<Setting, Object>() {
            {
                put(Setting.ENABLE_REMOTE_ANTITHEFT, true);
            }
        });
        this.setKeys(Setting.values());
    }

    /** The read of the legacy settings export, which passes its key as CodeProvider. */
    public final int getIntValue(CodeProvider key) {
        // Any CodeProvider that is not a Setting makes this cast throw ClassCastException.
        return getInt((Setting) key);
    }

    public enum Setting implements CodeProvider {
        SMS_ALERT_NUMBER(0),
        ENABLE_REMOTE_ANTITHEFT(1),
        PREVIOUS_IMSI(2),
        DEVICE_ADMIN_ACTIVATION_REACTED(3),
        USER_ENABLED_COMMANDS(4);

        private final int mValue;

        /**
         * Codes run 0 to 4 in declaration order and are returned by read().
         */
        Setting(int k) {
            this.mValue = k;
        }

        @Override // app.core.CodeProvider
        public final int read() {
            return this.mValue;
        }
    }
}
