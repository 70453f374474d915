package app.core;

/**
 * The VPN's own flags, kept in the privacy settings under the same key names. Values are handed in
 * through the converter, which gives them the type the setting holds (both flags are Booleans).
 */
public final class VpnSettings {

    public enum Key {
        VPN_PERMISSION_GRANTED_PREVIOUSLY,
        VPN_USER_INITIATED
    }

    public final Converter converter = new Converter();

    private final PrivacySettings settings;

    public VpnSettings(PrivacySettings settings) {
        Intrinsics.checkNotNullParameter(settings, "settings");
        this.settings = settings;
    }

    public final void put(Key key, Object value) {
        Intrinsics.checkNotNullParameter(key, "key");
        this.settings.putBoolean(PrivacySettings.SettingKey.valueOf(key.name()), (Boolean) value);
    }

    public final Boolean get(Key key) {
        Intrinsics.checkNotNullParameter(key, "key");
        return this.settings.getBoolean(PrivacySettings.SettingKey.valueOf(key.name()));
    }

    /**
     * Gives a value the type a setting holds.
     */
    public static final class Converter {
        public final <T> T get(Object value, Class<T> type) {
            return type.cast(value);
        }
    }
}
