/*
 * Keeps the component lists an app-control check treats specially: VPN dialog and VPN settings
 * screens, the device-admin add screen, and any activity that can uninstall this app. Every entry
 * is keyed by ComponentName.flattenToShortString, so the same package/class string matches across
 * maps and sets. collect writes true or false flags into a caller's map, addUninstallers adds
 * uninstaller components to a caller's set, setFlag changes only keys already in flags, and
 * listUnflagged returns the flags keys whose value is false. flags starts empty, so setFlag and
 * listUnflagged act only after a caller fills it, for example by passing it to collect.
 */
package app.core;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.telteno.ucf.utils.DeviceComplianceChecker;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ComplianceWhitelist {
    public final Context context;
    public final ComponentName deviceAdmin;
    public final ScanController4 scanner;
    public final Map<String, Boolean> flags = new ExtendedArrayMap<>(3);
    public final Set<String> excludedPackages = new HashSet();
    public final Set<String> names = new HashSet();
    /**
     * VPN dialog and VPN settings screens, filled once in the constructor and written by collect
     * with false.
     */
    public final Set<ComponentName> components = new HashSet();

    ComplianceWhitelist(Context cxt, ScanController4 scan) {
        context = cxt;
        scanner = scan;
        components.add(new ComponentName("com.android.vpndialogs",
                "android.app.Dialog"));
        components.add(new ComponentName("com.android.vpndialogs",
                "com.android.vpndialogs.ManageDialog"));
        components.add(new ComponentName("com.android.settings",
                "com.android.settings.Settings$VpnSettingsActivity"));
        // The class name starts with a dot, so it flattens to
        // "com.android.settings/.DeviceAdminAdd", a key distinct from a fully written class name.
        deviceAdmin = new ComponentName("com.android.settings",
                ".DeviceAdminAdd");
    }

    /**
     * The compliance checker's protect activity is added as true only when the device is not
     * version-compatible and the activity is non-null; the fixed components and the device-admin
     * screen follow as false. Later puts overwrite earlier ones, so a protect activity equal to a
     * fixed component ends up false.
     */
    public final void collect(Map<String, Boolean> holder) {
        final DeviceComplianceChecker me = new DeviceComplianceChecker(context);
        ComponentName admin = null;
        if (!me.versionCompatible) {
            admin = me.protectActivity;
        }
        if (admin != null) {
            int i = counterB + 29;
            counterA = i % 128;
            holder.put(admin.flattenToShortString(), true);
        }

        for (ComponentName component : components) {
            int i = counterA + 15;
            counterB = i % 128;
            holder.put(component.flattenToShortString(), false);
        }

        holder.put(deviceAdmin.flattenToShortString(), false);
    }

    public final void addUninstallers(Set<String> names) {
        // A DELETE intent with this app's package URI resolves to every activity that would
        // uninstall it; 65536 is PackageManager.MATCH_DEFAULT_ONLY, keeping only activities that
        // accept the default category.
        Intent i = new Intent("android.intent.action.DELETE", Uri.fromParts(
                "package", context.getPackageName(), null));
        for (ResolveInfo packageInfo : context.getPackageManager()
                .queryIntentActivities(i, 65536)) {
            // Stored in the same short flattened form as collect's keys, so the two can be
            // compared directly.
            names.add(new ComponentName(packageInfo.activityInfo.packageName, packageInfo.activityInfo.name).flattenToShortString());
            int counter = counterB + 39;
            counterA = counter % 128;
        }
    }

    public final void setFlag(ComponentName name, boolean value) {
        int i = counterB + 17;
        counterA = i % 128;
        // A null name is ignored and an unknown key is never added, so setFlag only changes
        // entries that are already present.
        if (name != null && flags.containsKey(name.flattenToShortString())) {
            flags.put(name.flattenToShortString(), value);
        }
        int j = counterB + 55;
        counterA = j % 128;
    }

    /**
     * The result follows the map's iteration order; a key flagged true is left out.
     */
    public final List<String> listUnflagged() {
        decode(View.MeasureSpec.getSize(0) + 10, new char[]{},
                (byte) (29 - TextUtils.getCapsMode("", 0, 0))).intern();
        List<String> result = new ArrayList<String>();
        Iterator<Map.Entry<String, Boolean>> iterator = flags.entrySet().iterator();
        while (iterator.hasNext()) {
            int i = counterB + 47;
            counterA = i % 128;
            Map.Entry<String, Boolean> e = iterator.next();
            boolean value = e.getValue();
            if (i % 2 == 0) {
                int zero = 53 / 0;
            }
            if (!value) {
                result.add(e.getKey());
            }
        }
        int i = counterA + 43;
        counterB = i % 128;
        if (i % 2 != 0) {
            ((ComplianceWhitelist) null).hashCode();
        }
        return result;
    }

    // Decodes an obfuscated string literal.
    static String decode(int length, char[] input, byte shift) {
        char[] alphabet = table;
        char key = offset;
        char[] output = new char[length];
        // An odd length leaves one unpaired last character, which is shifted down by shift on its
        // own before pairing.
        if (length % 2 != 0) {
            int i = counterA + 45;
            counterB = i % 128;
            length--;
            output[length] = (char) (input[length] - shift);
        }
        if (length > 1) {
            int i = counterB + 3;
            counterA = i % 128;
            for (int index = 0; index < length; index += 2) {
                char first = input[index];
                int next = index + 1;
                char second = input[next];
                // Equal characters in a pair bypass the grid and are each shifted down by shift.
                if (first == second) {
                    output[index] = (char) (first - shift);
                    output[next] = (char) (second - shift);
                } else {
                    // Differing pairs use the grid keyed by offset: a shared column moves both
                    // rows back, differing rows swap the columns, and a shared row moves both
                    // columns back; table then maps each packed position to a character.
                    int row = CharCipher.row(first, key);
                    int col = CharCipher.col(first, key);
                    int row2 = CharCipher.row(second, key);
                    int col2 = CharCipher.col(second, key);
                    if (col == col2) {
                        int j = counterA + 117;
                        counterB = j % 128;
                        int shiftedRow = CharCipher.back(row, key);
                        int shiftedRow2 = CharCipher.back(row2, key);
                        int packed = CharCipher.pack(shiftedRow, col, key);
                        int packed2 = CharCipher.pack(shiftedRow2, col2, key);
                        output[index] = alphabet[packed];
                        output[next] = alphabet[packed2];
                    } else if (row != row2) {
                        int packed = CharCipher.pack(row, col2, key);
                        int packed2 = CharCipher.pack(row2, col, key);
                        output[index] = alphabet[packed];
                        output[next] = alphabet[packed2];
                    } else {
                        int j = counterB + 71;
                        counterA = j % 128;
                        int shiftedCol = CharCipher.back(col, key);
                        int shiftedCol2 = CharCipher.back(col2, key);
                        int packed = CharCipher.pack(row, shiftedCol, key);
                        int packed2 = CharCipher.pack(row2, shiftedCol2, key);
                        output[index] = alphabet[packed];
                        output[next] = alphabet[packed2];
                    }
                }
            }
        }
        return new String(output);
    }

    private static int counterA;
    private static int counterB;
    /**
     * Characters indexed by CharCipher.pack results; offset is the key for every grid lookup.
     */
    private static char[] table;
    private static char offset;

    static {
        counterA = 1;
        counterB = 0;
        table = new char[]{};
        offset = 4;
    }

}
