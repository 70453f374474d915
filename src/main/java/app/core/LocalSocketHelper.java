package app.core;

import android.content.Context;
import android.os.PowerManager;

import java.io.File;

/** Platform facts for the tunnel: the Android level's behaviour and the management socket. */
public final class LocalSocketHelper {
    private static final String SOCKET_FILE = "mgmtsocket";

    private LocalSocketHelper() {
    }

    /**
     * Whether Wi-Fi keys carry no security type and the old tun is closed before a new one is
     * established: on no Android level. Every level's key carries it (WifiNetworks.ssidOf from
     * Android 10, toSsidString before), and TunnelManager.open closes the old tun once the new one
     * is established.
     */
    public static boolean isEnabled() {
        return false;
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
