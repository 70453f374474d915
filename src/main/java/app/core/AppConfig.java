/*
 * Loads one merged set of configuration properties from app assets and answers the SDK's settings
 * questions from it. The private constructor reads three assets into a single Properties in a
 * fixed order, so a key in a later asset replaces the same key from an earlier one. It then sets
 * appId from the package name or a property. getInstance keeps one instance built from the
 * application context, and the static getters read through it, falling back to defaults when a key
 * is absent. getUserAgent combines appId with package and device data into one header string.
 */
package app.core;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;

import androidx.appcompat.R;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Locale;
import java.util.Properties;

public final class AppConfig {
    /**
     * stateCounter and readState are updated from each other at many points, each time modulo 128,
     * so both stay in 0..127; several methods choose a branch by the parity of such a sum.
     */
    public static int stateCounter = 1;
    /**
     * Static service tokens for the scanning service; unset, because the token service URL is
     * configured.
     */
    public static String authToken;
    public static String refreshToken;
    private static AppConfig instance;
    /**
     * maskKey and maskSeed are set only by initKeys, which the static initializer runs, and are
     * read by wrapStream.
     */
    private static long maskKey;
    private static byte maskSeed;
    public static final int VALUE_82 = 0x52;
    /**
     * decodeString reads entries of this table as step values, and single entries serve as its
     * arguments in the constructor.
     */
    public static final byte[] encodedTable = new byte[]{116, 113, -80, -102, 14, -9, 15, -2, -5, -4, -53, 54, 13, 0, 7, -14, 10, 7, -69, 69, -12, 15, -68, 20, 51, 1, -13, 16, -38, 21, 14, -12, 7, -1, 14, 16, -6, -58, 67, 3, -2, 2, -10, 14, 3, -10, -3, 15, 2, -10, 10};
    public static int readState = 0;
    /**
     * Set in the static initializer; decode works on a clone, so the call that receives the key
     * cannot change this table.
     */
    private static int[] keyTable;
    private static int altState = 0;
    private static int tokenState = 0x1;
    /**
     * Supplies the step values for the pattern built in getUserAgent; only indices 4 to 18 are
     * read.
     */
    private static byte[] userAgentSeed = new byte[]{11, 23, 117, -11, -4, -62, 67, -67, -30, 35, -52, -13, 2, 28, -59, 36, -57, 38, -60};
    public static final int VALUE_226 = 226;
    /**
     * Holds every key loaded by the constructor; getProperty is the only method that reads it.
     */
    private Properties properties;
    /**
     * Set once in the constructor; getUserAgent uses it in place of the package name when it is
     * not empty.
     */
    public String appId;

    /**
     * Each load adds to the same Properties, so buildtype.properties wins over config.properties,
     * which wins over the first asset. A failure in one load is logged or ignored and does not
     * stop the next. Any other throwable, checked or not, leaves through rethrowUnchecked without
     * being wrapped.
     */
    private AppConfig(Context context) {
        this.properties = new Properties();
        try {
            try {
                AssetManager assetManager = context.getAssets();
                byte first = encodedTable[13];
                // The asset name is built by decodeString from encodedTable entries rather than
                // given as a literal.
                String assetName = AppConfig.decodeString(first, (byte)(first | 0x1f), (byte)(-encodedTable[8]));
                InputStream in;
                try {
                    byte classKey = encodedTable[13];
                    in = (InputStream)Class.forName(AppConfig.decodeString(classKey, classKey, encodedTable[4])).getMethod(AppConfig.decodeString(encodedTable[25], (byte)44, encodedTable[13]), new Class[]{String.class}).invoke((Object)assetManager, new Object[]{assetName});
                }
                catch (Throwable e) {
                    // Method.invoke wraps an exception thrown by the called method in
                    // InvocationTargetException; rethrowing its cause lets an IOException reach
                    // the IOException handler below rather than the outer Throwable one.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // The first five bytes are skipped before the rest passes through the wrapper;
                // Color.red(0) is 0, so the wrapper gets an offset of 10.
                in.skip(5L);
                in = this.wrapStream(in, 10 - Color.red(0), new byte[]{39, 19, 96, -93, 87, 113, -105, -103, 112, -53, -66, -125, 62, 91, 113, -128}, TextUtils.indexOf("", "") + 661834140);
                // A FileNotFoundException for this asset is an IOException and is logged, unlike
                // the two later assets, where a missing file is dropped silently.
                this.properties.load(in);
                ((InputStream)in).close();
            }
            catch (IOException ex) {
                Logger3.error(AppConfig.decode(new int[]{-745526755, 191447326, -1432005630, -1990763825, -990038687, 625501276, 253255725, 207457047}).intern(), ex);
            }
            try {
                AssetManager assetManager = context.getAssets();
                tokenState = (altState + 35) % 128;
                InputStream in;
                try {
                    byte classKey = encodedTable[13];
                    in = (InputStream)Class.forName(AppConfig.decodeString(classKey, classKey, encodedTable[4])).getMethod(AppConfig.decodeString(encodedTable[25], (byte)44, encodedTable[13]), new Class[]{String.class}).invoke((Object)assetManager, new Object[]{"config.properties"});
                }
                catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // Loading into the same Properties keeps earlier keys and replaces only keys that
                // appear again in this file.
                this.properties.load((InputStream)in);
                ((InputStream)in).close();
                tokenState = (altState + 97) % 128;
            }
            catch (FileNotFoundException ex) {
                // a missing file is ignored
            }
            catch (IOException ex) {
                Logger3.error(AppConfig.decode(new int[]{-745526755, 191447326, -1432005630, -1990763825, -990038687, 625501276, 253255725, 207457047}).intern(), ex);
            }
            try {
                AssetManager assetManager = context.getAssets();
                tokenState = (altState + 33) % 128;
                InputStream in;
                try {
                    byte classKey = encodedTable[13];
                    in = (InputStream)Class.forName(AppConfig.decodeString(classKey, classKey, encodedTable[4])).getMethod(AppConfig.decodeString(encodedTable[25], (byte)44, encodedTable[13]), new Class[]{String.class}).invoke((Object)assetManager, new Object[]{"buildtype.properties"});
                }
                catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // Loaded last, so its values override both earlier sources for shared keys.
                this.properties.load((InputStream)in);
                ((InputStream)in).close();
            }
            catch (FileNotFoundException ex) {
                // a missing file is ignored
            }
            catch (IOException ex) {
                Logger3.error(AppConfig.decode(new int[]{-745526755, 191447326, -1432005630, -1990763825, -990038687, 625501276, 253255725, 207457047}).intern(), ex);
            }
            String appId;
            // Inside the client app the id is fixed; elsewhere it comes from user_agent_app, which
            // is null when no asset defines it, and getUserAgent then falls back to the package
            // name.
            if (!AppConfig.isClientAppPackage(context)) {
                appId = this.getProperty("user_agent_app");
            } else {
                altState = (tokenState + 11) % 128;
                appId = "fsclp-android";
            }
            this.appId = appId;
        }
        catch (Throwable t) {
            // rethrowUnchecked throws t itself and never returns; the throw keyword only satisfies
            // the compiler.
            throw AppConfig.rethrowUnchecked(t);
        }
    }

    /**
     * Returns null for a missing key and the stored text, possibly empty, otherwise.
     */
    private String getProperty(String key) {
        stateCounter = (readState + 25) % 128;
        String value = this.properties.getProperty(key);
        stateCounter = (readState + 91) % 128;
        return value;
    }

    /**
     * The first call builds the instance from the application context, so the singleton holds no
     * reference to an Activity or other short-lived context; later calls ignore the argument and
     * return the same instance.
     */
    public static AppConfig getInstance(Context context) {
        readState = (stateCounter + 95) % 128;
        if (instance == null) {
            instance = new AppConfig(context.getApplicationContext());
            readState = (stateCounter + 51) % 128;
        }
        return instance;
    }

    /**
     * Only a missing key gives defaultValue; a key present with an empty value returns "".
     */
    private static String getPropertyOr(Context context, String key, String defaultValue) {
        stateCounter = (readState + 87) % 128;
        String result = AppConfig.getInstance(context).getProperty(key);
        if (result == null) {
            return defaultValue;
        }
        readState = (stateCounter + 121) % 128;
        stateCounter = (readState + 93) % 128;
        return result;
    }

    public static String getApiInstance(Context context) {
        readState = (stateCounter + 11) % 128;
        // An empty string, not null, signals that api_instance is unset.
        String result = AppConfig.getPropertyOr(context, "api_instance", "");
        stateCounter = (readState + 59) % 128;
        return result;
    }

    public static String getHost(Context context, String name) {
        readState = (stateCounter + 29) % 128;
        stateCounter = (readState + 45) % 128;
        String fullName = AppConfig.getInstance(context).getProperty("api_address");
        stateCounter = (readState + 19) % 128;
        if (fullName == null) {
            int counter = readState + 43;
            stateCounter = counter % 128;
            if (counter % 2 == 0) {
                Locale locale = Locale.US;
                Object[] objectArray = new Object[1];
                objectArray[1] = name;
                return String.format(locale, "%s.service.example", objectArray);
            }
            // The given name becomes the host prefix, e.g. "auth" gives "auth.service.example".
            return String.format(Locale.US, "%s.service.example", name);
        }
        // An address ending in ".nc" or ".fd" gets the same suffix, e.g. "eu.nc" gives
        // "eu.nc.service.example"; any other address, such as "gw.local", is returned as is.
        if (!fullName.endsWith(".nc")) {
            stateCounter = (readState + 93) % 128;
            if (!fullName.endsWith(".fd")) {
                stateCounter = (readState + 65) % 128;
                return fullName;
            }
        }
        return String.format(Locale.US, "%s.service.example", fullName);
    }

    public static String apiName(Context context) {
        readState = (stateCounter + 85) % 128;
        // "---" is returned when api_name is missing.
        String result = AppConfig.getPropertyOr(context, "api_name", "---");
        stateCounter = (readState + 53) % 128;
        return result;
    }

    public static boolean isInitWithActivate(Context context) {
        stateCounter = (readState + 121) % 128;
        // Only the exact, case-sensitive text "true" enables this; "TRUE", "yes" or a missing key
        // all give false.
        return AppConfig.getPropertyOr(context, "api_init_with_activate", "").equals("true");
    }

    public static boolean allowDevRid(Context context) {
        readState = (stateCounter + 33) % 128;
        // Same rule as isInitWithActivate: only the exact text "true" allows it.
        return AppConfig.getPropertyOr(context, "allow_dev_rid", "").equals("true");
    }

    /**
     * True when the SDK's preferences use the plain "settings" file: as with its files (isInternal),
     * that is inside the vendor's own client app.
     */
    public static boolean isSettingsEnabled(Context context) {
        return isInternal(context);
    }

    /**
     * True when the SDK runs inside the vendor's own client app (see isClientAppPackage); its
     * files then stay at the root of the files directory.
     */
    public static boolean isInternal(Context context) {
        return isClientAppPackage(context);
    }

    public static boolean isClientAppPackage(Context context) {
        int counter = stateCounter + 21;
        readState = counter % 128;
        // A plain prefix match on the package name, so any package under that prefix counts as the
        // client app.
        boolean result = context.getPackageName().startsWith("com.example.client.");
        if (counter % 2 != 0) {
            ((AppConfig)null).baseHashCode();
        }
        readState = (stateCounter + 71) % 128;
        return result;
    }

    public static String getUserAgent(Context context) {
        try {
            String appIdentifier;
            // If this lookup throws NameNotFoundException, the handler below logs it and the
            // method returns null.
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            String appId = AppConfig.getInstance(context).appId;
            if (!TextUtils.isEmpty(appId)) {
                // decodes the pattern the app id has to match
                byte[] seed = userAgentSeed;
                byte[] bytes = new byte[16];
                int nextSeed = 3;
                int index = 0;
                // Each of the 16 bytes is the previous one plus the next seed entry plus 10,
                // starting from 91 while the seed is set; the loop stops at index 15 before a
                // further step would read past the seed.
                int value = seed == null ? 3 + 15 + 10 : 91;
                while (true) {
                    bytes[index] = (byte)value;
                    if (index == bytes.length - 1) {
                        break;
                    }
                    ++nextSeed;
                    value = value + seed[nextSeed] + 10;
                    ++index;
                }
                // This String constructor uses 0 as each char's high byte, so every byte maps to
                // one char.
                appIdentifier = new String(bytes, 0);
                // matches requires the whole appId to fit the pattern; otherwise the
                // RuntimeException is thrown out of getUserAgent, as only NameNotFoundException is
                // caught here.
                if (!appId.matches(appIdentifier)) {
                    throw new RuntimeException("Invalid characters in user-agent app id: " + appId);
                }
                appIdentifier = appId;
            } else {
                stateCounter = (readState + 99) % 128;
                appIdentifier = context.getPackageName();
            }
            String packageVersion = packageInfo.versionName;
            String cpuAbi = Build.CPU_ABI;
            String release = Build.VERSION.RELEASE;
            Locale locale = Locale.US;
            String manufacturerName = Build.MANUFACTURER;
            String manufacturerCapitalized = "";
            // Capitalizes only the first letter, e.g. "acme" becomes "Acme"; a null or empty
            // manufacturer leaves an empty string.
            if (manufacturerName != null && manufacturerName.length() != 0) {
                manufacturerCapitalized = manufacturerName.substring(0, 1).toUpperCase(locale) + manufacturerName.substring(1);
            }
            String model = Build.MODEL;
            String deviceType;
            // Chromebooks report a fixed type; other devices read a string resource, so the value
            // can vary with the app's resources.
            if (DeviceInfo.isChromebook()) {
                deviceType = "chromebook";
            } else {
                deviceType = context.getString(2131886710);
                stateCounter = (readState + 91) % 128;
            }
            // Result shape, e.g. "myapp/1.4 fsvpnsdk-android/2.6.2.8940 arm64-v8a/13 Acme/X1
            // type/...": app id and version, SDK tag, CPU ABI with Android release, manufacturer
            // with model, then the device type.
            String string = String.format("%s/%s fsvpnsdk-android/%s %s/%s %s/%s type/%s", appIdentifier, packageVersion, "2.6.2.8940", cpuAbi, release, manufacturerCapitalized, model, deviceType);
            return string;
        }
        catch (PackageManager.NameNotFoundException e) {
            Logger3.error(AppConfig.decode(new int[]{-745526755, 191447326, -1432005630, -1990763825, -990038687, 625501276, 253255725, 207457047}).intern(), e);
            return null;
        }
    }

    /**
     * Returns a PendingIntent that opens the app's launcher activity, or null when the package has
     * no launch intent.
     */
    public static PendingIntent getLaunchIntent(Context context) {
        readState = (stateCounter + 83) % 128;
        PackageManager packageManager = context.getPackageManager();
        String packageName = context.getPackageName();
        Intent launchIntent = packageManager.getLaunchIntentForPackage(packageName);
        // The character comparison is true exactly when launchIntent is non-null.
        if ((launchIntent != null ? '\u0014' : 'L') != 'L') {
            PendingIntent pendingIntent;
            int counter = readState + 49;
            stateCounter = counter % 128;
            if (counter % 2 == 0) {
                // 0x4000000 is Intent.FLAG_ACTIVITY_CLEAR_TOP and 0x8000000 is
                // PendingIntent.FLAG_UPDATE_CURRENT, so a matching existing PendingIntent takes
                // this intent's extras. The two branches differ only in request code, 1 or 0,
                // chosen by the parity of the counter.
                launchIntent.addFlags(0x4000000);
                pendingIntent = PendingIntent.getActivity((Context)context, (int)1, (Intent)launchIntent, (int)0x8000000);
            } else {
                launchIntent.addFlags(0x4000000);
                pendingIntent = PendingIntent.getActivity((Context)context, (int)0, (Intent)launchIntent, (int)0x8000000);
            }
            readState = (stateCounter + 85) % 128;
            return pendingIntent;
        }
        return null;
    }

    /**
     * Each of the eight ints yields two chars, its high 16 bits then its low 16 bits. Each group
     * of four chars is passed with a copy of keyTable to R.if_.IconCompatParcelizer before being
     * stored at offset 2*i. The first 13 of the 16 chars form the result.
     */
    private static String decode(int[] encodedString) {
        char[] decodedString;
        char[] chars;
        int[] key;
        int counter = readState + 95;
        stateCounter = counter % 128;
        if (counter % 2 == 0) {
            decodedString = new char[5];
            chars = new char[8 / 0];
            key = (int[])keyTable.clone();
        } else {
            decodedString = new char[4];
            chars = new char[16];
            key = (int[])keyTable.clone();
        }
        for (int i = 0; i < 8; i += 2) {
            stateCounter = (readState + 83) % 128;
            decodedString[0] = (char)(encodedString[i] >> 16);
            decodedString[1] = (char)encodedString[i];
            decodedString[2] = (char)(encodedString[i + 1] >> 16);
            decodedString[3] = (char)encodedString[i + 1];
            R.if_.IconCompatParcelizer(decodedString, key);
            int j = i << 1;
            chars[j] = decodedString[0];
            chars[j + 1] = decodedString[1];
            chars[j + 2] = decodedString[2];
            chars[j + 3] = decodedString[3];
        }
        String decodedString2 = new String(chars, 0, 13);
        return decodedString2;
    }

    /**
     * unmask is given a clone, so any change it makes stays off the caller's array; the copy and
     * the output of KeyExpansion.expand then configure the DecodingInputStream that wraps in.
     */
    private InputStream wrapStream(InputStream in, int filenameOffset, byte[] filename, int sizeOffset) {
        byte[] mutatedFilename = (byte[])filename.clone();
        ByteMaskUtil.unmask(mutatedFilename, maskSeed, maskKey);
        byte[][] mutatedOffset = KeyExpansion.expand(sizeOffset);
        return new DecodingInputStream(in, filenameOffset, mutatedFilename, mutatedOffset);
    }

    /**
     * Called from the static initializer, so these values are in place before any constructor can
     * call wrapStream.
     */
    static void initKeys() {
        maskKey = -1008234033928906007L;
        maskSeed = 90;
    }

    /**
     * Builds arrSize = 4 + 2*field2 bytes: the first is 97 + 14*field0, and each next one adds
     * encodedTable[start] - 1, with start counting up from 4 + field1. With field0 = 0, field1 = 0
     * and field2 = 0, four bytes start at 97 and read steps from entries 4 to 6.
     */
    private static String decodeString(int field0, short field1, short field2) {
        byte[] buf = encodedTable;
        int key = 97 + field0 * 14;
        int arrSize = 4 + field2 * 2;
        int start = 4 + field1;
        byte[] ret = new byte[arrSize];
        int size = arrSize - 1;
        int index;
        if (buf == null) {
            int first = start;
            index = -1;
            ++start;
            key = size + first - 1;
        } else {
            index = -1;
        }
        while (true) {
            ++index;
            ret[index] = (byte)key;
            if (index == size) {
                return new String(ret, 0);
            }
            byte step = buf[start];
            ++start;
            key = key + step - 1;
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T)thrown;
    }

    /**
     * Returns Object's identity-based hash code.
     */
    private int baseHashCode() {
        return super.hashCode();
    }

    static {
        // initKeys runs before keyTable is set, and both happen before any instance can be built.
        AppConfig.initKeys();
        keyTable = new int[]{1826824776, -1241805637, -787085519, 379176162, 123879779, 1754353509, -618203579, -504285289, -1514563093, -1830105407, 1001304129, -135875710, 565694312, -536299081, -516047378, 2079327640, 1618063766, -2044493221};
    }
}
