/*
 * Sends the user to the system accessibility settings, relaunches a saved intent when the app
 * returns, and reports whether the app's FsAccessibilityService is on. openAccessibilitySettings
 * stores the intent and sets returnPending, and returnFromSettings consumes both, so each open
 * leads to at most one relaunch. isServiceEnabled consults two sources, the secure settings list
 * and the AccessibilityManager's enabled list, and returns true if either names the service. Most
 * methods also update the static branch counters, but those counters play no part in the results.
 */
package app.core;

import android.accessibilityservice.AccessibilityServiceInfo;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.accessibility.AccessibilityManager;

import androidx.fragment.app.FragmentActivity;

import com.telteno.ms.accessibility.FsAccessibilityService;

import java.util.Iterator;
import java.util.List;

/**
 * Opens the accessibility settings and checks whether the app's accessibility service is enabled.
 */
public final class AccessibilityHelper {

    // counters driving the opaque branches below
    private static int branchSeed = 0;
    private static int branchState = 1;
    private static char firstKey = '\u7a42';
    private static char fourthKey = '\u9071';
    private static char thirdKey = '\ub394';
    private static char secondKey = '\ua508';
    /**
     * Intent to restart after the settings screen. It is held between openAccessibilitySettings
     * and returnFromSettings and cleared once used.
     */
    private static Intent intent = null;
    private static boolean returnPending = false;
    /**
     * Volatile so that a read on another thread sees the false written when the settings screen
     * opens. No method here sets it back to true.
     */
    public volatile static boolean settingsHandled = true;

    /**
     * The settings activity is started before the flags are set. Until returnPending is true,
     * returnFromSettings does nothing.
     */
    public static void openAccessibilitySettings(FragmentActivity context, Intent intent) {
        AccessibilityHelper.intent = intent;
        context.startActivity(new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS));
        returnPending = true;
        settingsHandled = false;
        int step = branchState + 33;
        branchSeed = step % 128;
        if (step % 2 == 0) {
            return;
        }
        ((AccessibilityHelper) null).hashCode();
    }

    /**
     * Meant for when the app comes back to the foreground. With nothing pending, or no saved
     * intent, it starts nothing and leaves returnPending as it was.
     */
    public static void returnFromSettings(Context context) {
        if (!returnPending) {
            return;
        }
        if (intent != null) {
            branchState = (branchSeed + 75) % 128;
            // NEW_TASK lets startActivity work from a non-activity Context. CLEAR_TOP with
            // RESET_TASK_IF_NEEDED brings the saved screen back on top of the existing task
            // instead of stacking a copy.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                    Intent.FLAG_ACTIVITY_CLEAR_TOP |
                    Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            context.startActivity(intent);
            // Clearing both makes a second call do nothing until the settings are opened again.
            intent = null;
            returnPending = false;
        }
        branchSeed = (branchState + 55) % 128;
    }

    public static boolean isServiceEnabled(Context accessibilityService) {
        boolean enabled = false;
        boolean in = false;
        // The flattened form is "package/fully.qualified.ClassName". Both the secure settings list
        // and AccessibilityServiceInfo.getId() use this format.
        ComponentName cn = new ComponentName(accessibilityService.getPackageName(), FsAccessibilityService.class.getName());

        String flat = cn.flattenToString();
        String services = Settings.Secure.getString(accessibilityService.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES);

        // The setting is null when no service has ever been enabled. In that case only the
        // AccessibilityManager check can make the result true.
        if (services != null) {
            decodeString(new char[]{}).intern();
            // The list is colon separated. For "a/x.S:b/y.T" the splitter yields "a/x.S" then
            // "b/y.T", and the loop stops at the first exact match.
            TextUtils.SimpleStringSplitter splitter = new TextUtils.SimpleStringSplitter(':');
            splitter.setString(services);

            while (splitter.hasNext()) {
                branchSeed = (branchState + 83) % 128;
                if (flat.equals(splitter.next())) {
                    in = true;
                    break;
                }
            }
        }
        // Called unconditionally, so the manager is queried even when the settings list already
        // matched.
        boolean running = hasEnabledService(accessibilityService);
        decodeString(new char[]{}).intern();

        // The result is the OR of the two checks: listed in the settings, or reported as enabled
        // by the manager.
        if (!in) {
            branchState = (branchSeed + 17) % 128;
            if (!running) {
                branchState = (branchSeed + 73) % 128;
            } else {
                enabled = true;
            }
        } else {
            enabled = true;
        }

        int step = branchState + 107;
        branchSeed = step % 128;
        if (step % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return enabled;
    }

    /** isServiceEnabled under the names its callers use. */
    public static boolean isEnabled(Context context) {
        return isServiceEnabled(context);
    }

    public static boolean isAccessibilityEnabled(Context context) {
        return isServiceEnabled(context);
    }

    /**
     * The manager returns only services whose feedback type includes generic feedback. A service
     * declaring only other feedback types will not match here.
     */
    private static boolean hasEnabledService(Context context) {
        ComponentName cn = new ComponentName(context.getPackageName(), FsAccessibilityService.class.getName());

        String flat = cn.flattenToString();

        AccessibilityManager manager = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
        List<AccessibilityServiceInfo> services = manager.getEnabledAccessibilityServiceList(AccessibilityServiceInfo.FEEDBACK_GENERIC);

        Iterator<AccessibilityServiceInfo> iterator = services.iterator();
        while (iterator.hasNext()) {
            int step = branchSeed + 33;
            branchState = step % 128;
            boolean boost = flat.equals(iterator.next().getId());
            if (step % 2 == 0) {
                int length = ((Object[]) null).length;
            }
            if (!boost) {
                continue;
            }
            branchState = (branchSeed + 35) % 128;
            return true;
        }
        return false;
    }

    /**
     * Each pair of chars is decrypted with the four static keys, so the input length must be even.
     * An empty array returns before any decryption.
     */
    private static String decodeString(char[] encoded) {
        if (encoded != null && encoded.length == 0) {
            return ""; // the hidden string is empty in this source
        }
        char[] decoded;
        char[] pair;
        int step = branchSeed + 71;
        branchState = step % 128;
        if (step % 2 == 0) {
            decoded = new char[encoded.length];
            pair = new char[4];
        } else {
            decoded = new char[encoded.length];
            pair = new char[2];
        }
        // Steps by two, so an array of 6 chars decrypts three pairs. The length later read from
        // decoded[0] must fit within the chars that follow it.
        for (int index = 0; index < encoded.length; index += 2) {
            pair[0] = encoded[index];
            pair[1] = encoded[index + 1];
            StringCipher.decrypt(pair, firstKey, secondKey, thirdKey, fourthKey);

            decoded[index] = pair[0];
            decoded[index + 1] = pair[1];
            branchSeed = (branchState + 79) % 128;
        }

        // the first decoded char holds the length of the text
        return new String(decoded, 1, decoded[0]);
    }
}
