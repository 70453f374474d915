package app.core;

import android.content.Context;

/**
 * Moves a blocked app out of the way: ends its background processes and brings the home screen
 * to the front.
 */
public final class WeatherTracker {

    private WeatherTracker() {
    }

    public static void closePackage(Context context, String packageName) {
        PackageUtils.killBackgroundProcesses(context, packageName);
    }

    public static void openHomeScreen(Context context) {
        PackageUtils.startHomeActivity(context);
    }
}
