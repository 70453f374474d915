package app.core;

import android.content.Context;
import android.provider.Settings;

/**
 * The device id the URL-rating (LORSP) client sends with its requests: the device's Android id.
 */
public final class DeviceIdProvider {
    private DeviceIdProvider() {
    }

    public static String get(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return androidId != null ? androidId : "";
    }
}
