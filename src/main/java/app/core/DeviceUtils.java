package app.core;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.UserManager;

/**
 * Facts about the device and the platform. The members are static; LoginPresenter also gets an
 * instance (deviceInformation) through Koin. Several callers read the platform's API level under
 * different names (getSdkInt, sdkVersion, getFlagValue, getApiVersion).
 */
public final class DeviceUtils {

    public DeviceUtils() {
    }

    public static int getSdkInt() {
        return Build.VERSION.SDK_INT;
    }

    public static int sdkVersion() {
        return Build.VERSION.SDK_INT;
    }

    public static int getFlagValue() {
        return Build.VERSION.SDK_INT;
    }

    /** The platform API level, compared by UpgradeInfo with the one stored at the last start. */
    public static int getApiVersion() {
        return Build.VERSION.SDK_INT;
    }

    /**
     * True when the device supports several users; the Huawei checks ask it together with the
     * user's sub-user profile.
     */
    /**
     * The info store keeps its fields with the plain string cipher when the native key material
     * cannot be had.
     */
    public static boolean isPlainMode(android.content.Context context) {
        try {
            return com.telteno.ucf.provisioning.subscription.SubscriptionInfoHelper.getKeyMaterial(context) == null;
        } catch (UnsatisfiedLinkError e) {
            return true;
        }
    }

    public static boolean isSupported() {
        return UserManager.supportsMultipleUsers();
    }

    public static boolean isSupportedDevice() {
        return UserManager.supportsMultipleUsers();
    }

    public static String getManufacturer() {
        return Build.MANUFACTURER;
    }

    public static String getModel() {
        return Build.MODEL;
    }

    /** The device's name as sent with the login request. */
    public static String getDeviceName() {
        return Build.MODEL;
    }

    /** True when the user restricted the app's background work (Android 9 and later). */
    public static boolean isBackgroundRestricted(Context context) {
        if (Build.VERSION.SDK_INT < 28) {
            return false;
        }
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        return manager != null && manager.isBackgroundRestricted();
    }

    public static boolean isPackageInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** True when the device's maker is the one named, case ignored (the Xiaomi device check). */
    public static Boolean lookupFlag(String manufacturer) {
        return Boolean.valueOf(Build.MANUFACTURER.equalsIgnoreCase(manufacturer));
    }

    /** The package that installed this app (shown on the about screen), or null if unknown. */
    public static String owner(Context context) {
        return context.getPackageManager().getInstallerPackageName(context.getPackageName());
    }
}
