package app.core;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

/**
 * The User-Agent (and doorman client_name) of the scanner's own requests: the app's package and
 * version and the Android release, e.g. "com.example.app/1.2.3 Android/10".
 */
public final class UltralightUserAgent {

    private UltralightUserAgent() {
    }

    public static String get(Context context) {
        String version = "na";
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            if (info.versionName != null) {
                version = info.versionName;
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.getMessage();
        }
        return context.getPackageName() + "/" + version + " Android/" + Build.VERSION.RELEASE;
    }
}
