/*
 * Reads device and build properties through static helpers: the secure Android ID, OS release,
 * build display and ID, model, manufacturer, SDK level, Bluetooth adapter name, whether a package
 * is enabled, the TV system feature, and whether vendor background-start settings activities
 * exist. Each helper reads its platform value directly and returns it, sometimes after a character
 * replacement, a comparison or a fallback. Every helper also advances the shared static counters
 * counterA and counterB, so the branch a call takes depends on which helpers ran before it. The
 * counters and the unscramble tables are process-wide static state, updated without
 * synchronization.
 */
package app.core;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.view.ViewConfiguration;

public final class BackgroundChecker {
    // Rolling counters whose parity selects between equivalent code paths
    private static int counterA = 0;
    private static int counterB = 1;
    /**
     * Subtracted from every table entry that unscramble looks up, so each output char is a table
     * entry minus this value.
     */
    private static int key = 226;
    /**
     * Lookup table for unscramble, indexed by the input code adjusted by the offset argument; an
     * adjusted code outside its 13 slots throws ArrayIndexOutOfBoundsException.
     */
    private static char[] scrambledChars = {294, 327, 344, 331, 325, 299, 336, 328, 337, 340, 335, 323, 342};
    private static boolean useChars = true;
    private static boolean useBytes = true;

    public static String getAndroidId(Context context) {
        // With counterA at 0 this gives i = 49, stores 49 in counterB and takes the first branch
        // because 49 is odd; counterA itself is not changed here, so repeated calls compute the
        // same i until another helper moves counterA.
        int i = counterA + 49;
        counterB = i % 128;
        String value;
        long timeout = ViewConfiguration.getGlobalActionKeyTimeout();
        if (i % 2 != 0) {
            value = Settings.Secure.getString(context.getContentResolver(), "android_id");
            // The unscrambled string is interned and then dropped; only the Settings.Secure value
            // read on the line above is returned, and that value is null if the setting is absent.
            unscramble(new byte[]{-121, -119, -124, -115, -116, -117, -118, -119, -120, -121, -122, -126, -123, -124, -125, -126, -127}, null, (timeout < 0L ? -1 : timeout == 0L ? 0 : 1) + 126, null).intern();
        } else {
            value = Settings.Secure.getString(context.getContentResolver(), "android_id");
            unscramble(new byte[]{-121, -119, -124, -115, -116, -117, -118, -119, -120, -121, -122, -126, -123, -124, -125, -126, -127}, null, 20 >> (timeout < 0L ? -1 : timeout == 0L ? 0 : 1), null).intern();
        }
        return value;
    }

    public static String getOsRelease() {
        int i = counterA + 47;
        counterB = i % 128;
        int parity = i % 2;
        String release = Build.VERSION.RELEASE;
        int i2 = counterA + 35;
        counterB = i2 % 128;
        if (i2 % 2 != 0) {
            return release;
        }
        int length = ((Object[]) null).length;
        return release;
    }

    public static String getBuildDisplay() {
        int i = counterB + 71;
        counterA = i % 128;
        String str;
        if (i % 2 == 0) {
            str = Build.DISPLAY;
        } else {
            str = Build.DISPLAY;
            ((BackgroundChecker) null).superHashCode();
        }
        return str;
    }

    /**
     * Returns the default Bluetooth adapter's name, or Build.DEVICE when no name can be had: there
     * is no adapter, the adapter reports a null name, or getName throws SecurityException; each
     * such case leaves the labeled block with break fallback and reaches the final return.
     */
    public static String getBluetoothName() {
        int i = counterB + 21;
        counterA = i % 128;
        fallback:
        {
            BluetoothAdapter defaultAdapter;
            if (i % 2 != 0) {
                defaultAdapter = BluetoothAdapter.getDefaultAdapter();
                int length = ((Object[]) null).length;
                if (defaultAdapter == null) {
                    break fallback;
                }
            } else {
                defaultAdapter = BluetoothAdapter.getDefaultAdapter();
                if (defaultAdapter == null) {
                    break fallback;
                }
            }
            int i1 = counterA + 63;
            counterB = i1 % 128;
            int i2 = i1 % 2;
            String name;
            try {
                name = defaultAdapter.getName();
                if (name == null) {
                    break fallback;
                }
            } catch (SecurityException e) {
                // On recent Android releases getName needs the Bluetooth connect permission;
                // without it the exception is swallowed here and Build.DEVICE is returned instead.
                break fallback;
            }
            int i3 = counterB + 119;
            counterA = i3 % 128;
            int i4 = i3 % 2;
            return name;
        }
        return Build.DEVICE;
    }

    public static String getBuildId() {
        int i = counterA + 53;
        counterB = i % 128;
        String str;
        if (i % 2 != 0) {
            str = Build.ID;
        } else {
            str = Build.ID;
            int quotient = 40 / 0;
        }
        int i2 = counterA + 111;
        counterB = i2 % 128;
        int i3 = i2 % 2;
        return str;
    }

    /**
     * Returns Build.MODEL with one character replaced throughout, and the parity of counterA + 37
     * picks which one; with counterA at 0, i is 37 and odd, so char 32 (space) becomes char 95
     * (underscore), turning "My Phone" into "My_Phone".
     */
    public static String getModelName() {
        String model;
        int i = counterA + 37;
        counterB = i % 128;
        int oldChar;
        int newChar;
        if (i % 2 == 0) {
            model = Build.MODEL;
            oldChar = 106;
            newChar = 76;
        } else {
            model = Build.MODEL;
            oldChar = 32;
            newChar = 95;
        }
        String replace = model.replace((char) oldChar, (char) newChar);
        int i2 = counterA + 99;
        counterB = i2 % 128;
        int i3 = i2 % 2;
        return replace;
    }

    public static int getSdkInt() {
        int i = counterB + 95;
        counterA = i % 128;
        int sdk;
        if (i % 2 != 0) {
            sdk = Build.VERSION.SDK_INT;
            int length = ((Object[]) null).length;
        } else {
            sdk = Build.VERSION.SDK_INT;
        }
        return sdk;
    }

    /**
     * Compares Build.MANUFACTURER to str ignoring case; a null str yields false because
     * String.equalsIgnoreCase returns false for null.
     */
    public static boolean isManufacturer(String str) {
        int i = counterA + 125;
        counterB = i % 128;
        boolean equalsIgnoreCase;
        if (i % 2 == 0) {
            equalsIgnoreCase = Build.MANUFACTURER.equalsIgnoreCase(str);
            int length = ((Object[]) null).length;
        } else {
            equalsIgnoreCase = Build.MANUFACTURER.equalsIgnoreCase(str);
        }
        return equalsIgnoreCase;
    }

    /**
     * Looks the package up with flags 0 and returns ApplicationInfo.enabled, so an installed but
     * disabled package gives false just as an absent one does.
     */
    public static boolean isPackageEnabled(Context context, String str) {
        int i = counterB + 55;
        counterA = i % 128;
        int parity = i % 2;
        PackageManager packageManager = context.getPackageManager();
        boolean enabled;
        try {
            enabled = packageManager.getApplicationInfo(str, 0).enabled;
        } catch (PackageManager.NameNotFoundException e) {
            // A package name that cannot be resolved is reported as not enabled instead of raising
            // NameNotFoundException to the caller.
            return false;
        }
        int i2 = counterA + 101;
        counterB = i2 % 128;
        int i3 = i2 % 2;
        return enabled;
    }

    /**
     * True only when the PackageManager reports the com.google.android.tv system feature.
     */
    public static boolean hasTvFeature(Context context) {
        boolean hasSystemFeature;
        int i = counterB + 115;
        counterA = i % 128;
        if (i % 2 != 0) {
            hasSystemFeature = context.getPackageManager().hasSystemFeature("com.google.android.tv");
            int length = ((Object[]) null).length;
        } else {
            hasSystemFeature = context.getPackageManager().hasSystemFeature("com.google.android.tv");
        }
        int i2 = counterA + 21;
        counterB = i2 % 128;
        int i3 = i2 % 2;
        return hasSystemFeature;
    }

    /**
     * Returns true when SDK_INT is 24 or higher and false below that; counterB is advanced only on
     * the true path.
     */
    public static boolean isBelowNougat() {
        int i = counterB + 79;
        counterA = i % 128;
        int parity = i % 2;
        int sdk = Build.VERSION.SDK_INT;
        boolean result = false;
        if (sdk >= 24) {
            int i2 = counterA + 49;
            counterB = i2 % 128;
            int i3 = i2 % 2;
            result = true;
        }
        return result;
    }

    public static String getManufacturer() {
        int i = counterB + 97;
        counterA = i % 128;
        int parity = i % 2;
        String str = Build.MANUFACTURER;
        int i2 = counterB + 103;
        counterA = i2 % 128;
        if (i2 % 2 == 0) {
            return str;
        }
        ((BackgroundChecker) null).superHashCode();
        return str;
    }

    /**
     * Returns true as soon as any of three activities resolves: the auto-start intent action, the
     * security center's auto-start management screen, or the power-hide app-list action. Only when
     * all three are missing is the security center's power settings screen checked, and its
     * absence gives false. The allowed local never changes, so every path that reaches the end
     * returns true.
     */
    public static boolean isMiuiAutoStartAllowed(Context context) {
        boolean hasAutoStartAction = PackageUtils.hasActivityForAction(context, "miui.intent.action.OP_AUTO_START", "android.intent.category.DEFAULT");
        boolean allowed = true;
        if (!hasAutoStartAction && !PackageUtils.hasActivity(context, "com.miui.securitycenter", "com.miui.permcenter.autostart.AutoStartManagementActivity")
                && !PackageUtils.hasActivityForAction(context, "miui.intent.action.POWER_HIDE_MODE_APP_LIST", "android.intent.category.DEFAULT")) {
            int i = counterA + 117;
            counterB = i % 128;
            if (i % 2 != 0) {
                if (!PackageUtils.hasActivity(context, "com.miui.securitycenter", "com.miui.powercenter.PowerSettings")) {
                    return false;
                }
            } else {
                boolean hasPowerSettings = PackageUtils.hasActivity(context, "com.miui.securitycenter", "com.miui.powercenter.PowerSettings");
                ((BackgroundChecker) null).superHashCode();
                if (!hasPowerSettings) {
                    return false;
                }
            }
        }
        int i2 = counterB + 113;
        counterA = i2 % 128;
        int i3 = i2 % 2;
        return allowed;
    }

    public static String getModel() {
        String model;
        int i = counterB + 115;
        counterA = i % 128;
        if (i % 2 == 0) {
            model = Build.MODEL;
        } else {
            model = Build.MODEL;
            ((BackgroundChecker) null).superHashCode();
        }
        int i2 = counterB + 113;
        counterA = i2 % 128;
        if (i2 % 2 != 0) {
            ((BackgroundChecker) null).superHashCode();
            return model;
        }
        return model;
    }

    /**
     * Returns true only when the manufacturer matches ignoring case, the model is not the one
     * excluded by name, and SDK_INT is at least 24; any other combination reaches the end and
     * returns false.
     */
    public static boolean isHuaweiNotNexus6P() {
        boolean result = false;
        if (Build.MANUFACTURER.equalsIgnoreCase("HUAWEI")) {
            int i = counterA + 11;
            counterB = i % 128;
            int parity = i % 2;
            if (!Build.MODEL.equalsIgnoreCase("Nexus 6P") && Build.VERSION.SDK_INT >= 24) {
                return true;
            }
        }
        int i2 = counterB + 17;
        counterA = i2 % 128;
        int i3 = i2 % 2;
        return result;
    }

    // Maps each code, read back to front, through the scrambled table and subtracts the key
    private static String unscramble(byte[] bytes, char[] chars, int offset, int[] codes) {
        char[] table = scrambledChars;
        int shift = key;
        int index = 0;
        // useBytes is checked first, so while it keeps its initial true value the bytes array is
        // the input and chars and codes are ignored; getAndroidId passes null for both.
        if (useBytes) {
            int length = bytes.length;
            char[] result = new char[length];
            int i = counterA + 125;
            counterB = i % 128;
            int parity = i % 2;
            for (; index < length; index++) {
                int i2 = counterB + 119;
                counterA = i2 % 128;
                int i3 = i2 % 2;
                // Output is built back to front: for a 3-byte input, result[0] comes from bytes[2]
                // and result[2] from bytes[0]; each byte, which may be negative, plus offset must
                // land inside the table.
                result[index] = (char) (table[bytes[length - 1 - index] + offset] - shift);
            }
            return new String(result);
        }
        if (useChars) {
            int length = chars.length;
            char[] result = new char[length];
            while (index < length) {
                // The char and int paths subtract offset from the code, where the byte path adds
                // it.
                result[index] = (char) (table[chars[length - 1 - index] - offset] - shift);
                index++;
                int i = counterA + 105;
                counterB = i % 128;
                int parity = i % 2;
            }
            String str = new String(result);
            int i = counterB + 1;
            counterA = i % 128;
            int parity = i % 2;
            return str;
        }
        int length = codes.length;
        char[] result = new char[length];
        for (int i = 0; i < length; i++) {
            result[i] = (char) (table[codes[length - 1 - i] - offset] - shift);
        }
        return new String(result);
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
