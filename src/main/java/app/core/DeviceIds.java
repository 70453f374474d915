package app.core;

import android.content.Context;
import android.provider.Settings;

/**
 * The device identifier that the error log reports.
 */
public final class DeviceIds {

    private DeviceIds() {
    }

    /** The Android id of the device, or null when the system has none. */
    public static String resolve(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
