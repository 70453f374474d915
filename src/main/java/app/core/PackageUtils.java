/*
 * Wraps PackageManager and ActivityManager calls that look up activities, check requested
 * permissions, toggle components and kill background processes. Several lookups resolve an intent
 * with MATCH_DEFAULT_ONLY (the 65536 flag) and treat a null or empty result as "nothing found".
 * The component query keeps only activities whose package is a system app or an updated system
 * app, and returns null rather than an empty list. A few public methods only forward to another
 * method under a second name, so both names behave the same.
 */
package app.core;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageItemInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class PackageUtils {

    private static char[] cipherTable;
    private static int cipherShift;
    private static boolean useCharInput;
    private static boolean useByteInput;

    static {
        initStatics();
    }

    /**
     * Uppercase digits indexed by a nibble value from 0 to 15, used only by toHexString.
     */
    private static final char[] HEX_DIGITS = "0123456789ABCDEF".toCharArray();
    /**
     * Maps the flag to COMPONENT_ENABLED_STATE_ENABLED (1) or DISABLED (2) and writes only when
     * the current state differs. A component still in the default state (0) is written even when
     * enabling, because 0 never equals 1. The last argument, 1, is DONT_KILL_APP, so the change
     * does not stop the owning app.
     */
    public static void setComponentEnabled(Context context, ComponentName componentName, boolean enabled) {
        PackageManager packageManager = context.getPackageManager();
        int i = enabled ? 1 : 2;
        if (packageManager.getComponentEnabledSetting(componentName) != i) {
            packageManager.setComponentEnabledSetting(componentName, i, 1);
        }
    }

    /**
     * Flags 0 fetch the bare ActivityInfo. Only NameNotFoundException maps to false; any other
     * exception from the package manager reaches the caller.
     */
    public static boolean isActivityExisting(PackageManager packageManager, ComponentName componentName) {
        try {
            packageManager.getActivityInfo(componentName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** isActivityExisting under the name the app usage blocker calls. */
    public static boolean activityExists(PackageManager packageManager, ComponentName componentName) {
        return isActivityExisting(packageManager, componentName);
    }

    /**
     * Starts whatever intent LauncherHelper.createHomeIntent builds, using the given context as
     * is.
     */
    public static void startHomeActivity(Context context) {
        context.startActivity(LauncherHelper.createHomeIntent());
    }

    /**
     * Returns null both when nothing resolves and when every match is filtered out by
     * toComponentNames, so callers must check for null rather than for an empty list.
     */
    public static List<ComponentName> queryActivityComponents(Context context, Intent intent) {
        PackageManager packageManager = context.getPackageManager();
        List<ResolveInfo> queryIntentActivities = packageManager.queryIntentActivities(intent, 65536);
        if (queryIntentActivities == null) {
            return null;
        }
        if (queryIntentActivities.size() == 0) {
            return null;
        }
        return toComponentNames(packageManager, queryIntentActivities);
    }

    public static List<ResolveInfo> queryActivities(PackageManager packageManager, Intent intent) {
        return packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
    }

    public static boolean isIntentResolvable(Context context, Intent intent) {
        return !queryActivities(context.getPackageManager(), intent).isEmpty();
    }

    /**
     * The "activity" string is the ActivityManager service name. The platform call needs the
     * KILL_BACKGROUND_PROCESSES permission and only affects processes not in the foreground.
     */
    public static void killBackgroundProcesses(Context context, String packageName) {
        ((ActivityManager) context.getSystemService("activity")).killBackgroundProcesses(packageName);
    }

    /**
     * Looks up each match's package and keeps it only if FLAG_SYSTEM (1) or
     * FLAG_UPDATED_SYSTEM_APP (128) is set. For example, three matches where one comes from a
     * user-installed app yield two names. A package that vanishes between the query and the lookup
     * is skipped.
     */
    private static List<ComponentName> toComponentNames(PackageManager packageManager, List<ResolveInfo> list) {
        List<ComponentName> componentNames = new ArrayList<>();
        for (ResolveInfo resolveInfo : list) {
            String packageName = resolveInfo.activityInfo.packageName;
            try {
                ApplicationInfo applicationInfo = packageManager.getApplicationInfo(packageName, 0);
                if ((applicationInfo.flags & 1) != 0) {
                    componentNames.add(new ComponentName(resolveInfo.activityInfo.packageName, resolveInfo.activityInfo.name));
                } else if ((applicationInfo.flags & 128) != 0) {
                    componentNames.add(new ComponentName(resolveInfo.activityInfo.packageName, resolveInfo.activityInfo.name));
                }
            } catch (PackageManager.NameNotFoundException e) {
                // package disappeared meanwhile; skip it
            }
        }
        if (componentNames.size() > 0) {
            return componentNames;
        }
        return null;
    }

    /**
     * When several activities match and no default is set, resolveActivity returns a chooser. This
     * method returns null in that case, so a non-null result names the one activity that would
     * actually open.
     */
    public static ResolveInfo resolveNonResolverActivity(Context context, Intent intent) {
        ResolveInfo resolveActivity = context.getPackageManager().resolveActivity(intent, 65536);
        if (resolveActivity == null) {
            return null;
        }
        PackageItemInfo activityInfo = resolveActivity.activityInfo;
        // A vendor chooser class name, compared in lower case, also counts as "no single match".
        if (activityInfo.name.toLowerCase(Locale.US).equals("com.huawei.android.internal.app.hwresolveractivity")) {
            return null;
        }
        String resolverActivityName;
        try {
            // The internal chooser's name is read through Class.forName. If the class is missing,
            // the checked exception is rethrown unchecked instead of being caught.
            resolverActivityName = Class.forName("com.android.internal.app.ResolverActivity").getName();
        } catch (ClassNotFoundException e) {
            throw sneakyThrow(e);
        }
        if (!activityInfo.name.equals(resolverActivityName)) {
            return resolveActivity;
        }
        return null;
    }

    /**
     * Emits two characters per byte, high nibble first. For example, bytes {0x0A, -1} give "0AFF",
     * and an empty array gives "".
     */
    public static String toHexString(byte[] bytes) {
        int i = 0;

        char[] hexChars = new char[bytes.length << 1];
        while (i < bytes.length) {
            // Masking with 255 stops sign extension: byte -1 becomes 255, so value >>> 4 is 15 and
            // never a negative index.
            int value = bytes[i] & 255;
            int index = i << 1;
            hexChars[index] = HEX_DIGITS[value >>> 4];
            hexChars[index + 1] = HEX_DIGITS[value & 15];
            i++;
        }
        return new String(hexChars);
    }

    /**
     * Flag 4096 is GET_PERMISSIONS, which fills requestedPermissions. This checks what the
     * manifest requests, not what is granted. Names are compared ignoring case. A missing package
     * or a null permission list gives false.
     */
    public static boolean hasRequestedPermission(Context context, String packageName, String permission) {
        try {
            String[] requestedPermissions = context.getPackageManager().getPackageInfo(packageName, 4096).requestedPermissions;
            if (requestedPermissions == null) {
                return false;
            }
            for (String requestedPermission : requestedPermissions) {
                if (requestedPermission.equalsIgnoreCase(permission)) {
                    return true;
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
        }

        return false;
    }

    /**
     * True when some activity in the default category handles the action together with the
     * category.
     */
    public static boolean hasActivityForAction(Context context, String action, String category) {
        Intent intent = new Intent(action).addCategory(category);
        if (intent != null && context.getPackageManager().resolveActivity(intent, 65536) != null) {
            return true;
        }
        return false;
    }

    /**
     * Builds an explicit intent for the exact package and class and asks the package manager to
     * resolve it.
     */
    public static boolean hasActivityForComponent(Context context, String packageName, String className) {
        Intent intent = new Intent().setComponent(new ComponentName(packageName, className));
        return intent != null && context.getPackageManager().resolveActivity(intent, 65536) != null;
    }

    /** The same as hasActivityForComponent, under the name BackgroundChecker uses. */
    public static boolean hasActivity(Context context, String packageName, String className) {
        return hasActivityForComponent(context, packageName, className);
    }

    /**
     * A null intent gives false; otherwise the result is the same as resolving with
     * MATCH_DEFAULT_ONLY.
     */
    public static boolean hasActivity(Context context, Intent intent) {
        return (intent == null || context.getPackageManager().resolveActivity(intent, 65536) == null) ? false : true;
    }

    // Reads the input back to front and maps each element through the lookup table.
    private static String decode(byte[] cipherBytes, char[] cipherChars, int cipherOffset, int[] cipherIndices) {
        char[] localTable = cipherTable;
        int localShift = cipherShift;
        boolean useBytes = useByteInput;

        char[] output;
        int i;
        if (useBytes) {
            // Decode from byte array
            output = new char[cipherBytes.length];
            for (i = 0; i < output.length; i++) {
                int idx = localTable[cipherBytes[output.length - 1 - i] + cipherOffset];
                output[i] = (char) (idx - localShift);
            }
        } else {
            if (useCharInput) {
                // Decode from char array
                output = new char[cipherChars.length];
                i = 0;
                while (true) {
                    if (i >= output.length) {
                        break;
                    }
                    int idx = localTable[cipherChars[output.length - 1 - i] - cipherOffset];
                    output[i] = (char) (idx - localShift);
                    i++;
                }
            } else {
                // Decode from int array
                output = new char[cipherIndices.length];
                i = 0;
                while (true) {
                    if (i >= output.length) {
                        break;
                    }
                    int idx = localTable[cipherIndices[output.length - 1 - i] - cipherOffset];
                    output[i] = (char) (idx - localShift);
                    i++;
                }
            }
        }
        return new String(output);
    }

    static void initStatics() {
        cipherShift = 8;
        cipherTable = new char[]{};
        useCharInput = true;
        useByteInput = true;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }

    /** queryActivityComponents under the name the app-control code uses. */
    public static List<ComponentName> queryComponents(Context context, Intent intent) {
        return queryActivityComponents(context, intent);
    }
}
