package app.core;

import android.content.Context;
import android.os.Build;
import android.os.PowerManager;

import java.io.File;

/** Platform facts for the tunnel: the Android level's behaviour and the management socket. */
public final class LocalSocketHelper {
    private static final String SOCKET_FILE = "mgmtsocket";

    private LocalSocketHelper() {
    }

    /** Android 10 and later: Wi-Fi keys carry no security type, a new tun replaces the old one. */
    public static boolean isEnabled() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }

    /** Path of the management socket that the OpenVPN process opens. */
    public static String getMode(Context context) {
        return new File(context.getCacheDir(), SOCKET_FILE).getAbsolutePath();
    }

    /** Whether the app is exempt from battery optimizations. */
    public static boolean isWhitelisted(Context context) {
        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        return powerManager != null && powerManager.isIgnoringBatteryOptimizations(context.getPackageName());
    }
}
