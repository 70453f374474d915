/*
 * Static helpers that read package metadata from Android's PackageManager: the icon and label of a
 * named package, and the version name and code of the calling app's own package. When a lookup
 * fails, each helper returns a fallback instead of throwing: null for the icon or label, "" for
 * the version name and -1 for the version code. Every method also advances the shared static
 * counters counter and lastCounter modulo 128, and the parity of those sums picks between
 * branches. The private decrypt turns char pairs into a string through CharCipher using the four
 * key chars.
 */
package app.core;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;

final public class AppInfo {
    /**
     * These counters are shared by all calls on all threads. They stay in 0..127 because every
     * assignment takes the result modulo 128.
     */
    private static int counter;
    private static int lastCounter = 1;
    /**
     * The keys go to CharCipher.decrypt in the order keyA, keyB, keyD, keyC, so keyD comes before
     * keyC in that call.
     */
    final private static char keyA = '\u6b07';
    final private static char keyB = '\uf2cb';
    final private static char keyC = '\u25c2';
    final private static char keyD = '\ueaba';

    /**
     * Returns the named package's icon, or null when the lookup throws. For example, with
     * lastCounter at its initial 1, i is 58, which is even, so the second branch runs.
     */
    public static Drawable getAppIcon(Context context, String packageName) {
        int i = lastCounter + 57;
        counter = i % 128;
        Drawable drawable = null;
        if (i % 2 != 0) {
            PackageManager packageManager = context.getPackageManager();
            try {
                Drawable icon = packageManager.getApplicationIcon(packageName);
                Object obj = null;
                obj.hashCode();
                drawable = icon;
            } catch (Exception e) {
                decrypt(new char[]{}).intern();
            }
        } else {
            PackageManager packageManager = context.getPackageManager();
            try {
                // An unknown package makes getApplicationIcon throw NameNotFoundException. The
                // catch leaves drawable null.
                drawable = packageManager.getApplicationIcon(packageName);
            } catch (Exception e2) {
                decrypt(new char[]{}).intern();
            }
        }
        int i2 = counter + 89;
        lastCounter = i2 % 128;
        if (i2 % 2 == 0) {
            int trap = 53 / 0;
            return drawable;
        }
        return drawable;
    }

    /**
     * Looks up this app's own package, so NameNotFoundException is not expected here. If it
     * occurs, the method returns "".
     */
    public static String getVersionName(Context context) {
        counter = (lastCounter + 115) % 128;
        String str = "";
        PackageManager m = context.getPackageManager();
        String packageName = context.getPackageName();
        try {
            return m.getPackageInfo(packageName, 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            decrypt(new char[]{}).intern();
            return str;
        }
    }

    /**
     * Returns null for an unknown package. lastCounter is advanced only on the success path.
     */
    public static String getAppLabel(Context context, String packageName) {
        counter = (lastCounter + 1) % 128;
        PackageManager packageManager = context.getPackageManager();
        String label;
        try {
            // getApplicationLabel falls back to the package name when the app defines no label, so
            // the result here is not null.
            label = packageManager.getApplicationLabel(packageManager.getApplicationInfo(packageName, 0)).toString();
        } catch (PackageManager.NameNotFoundException e) {
            decrypt(new char[]{}).intern();
            return null;
        }
        lastCounter = (counter + 93) % 128;
        return label;
    }

    /**
     * Returns -1 when the package lookup fails. Real version codes are non-negative, so -1 cannot
     * be mistaken for one.
     */
    public static int getVersionCode(Context context) {
        counter = (lastCounter + 31) % 128;
        PackageManager packageManager = context.getPackageManager();
        int i;
        try {
            // This reads the int versionCode field, which holds only the low 32 bits of a long
            // version code.
            i = packageManager.getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            decrypt(new char[]{}).intern();
            return -1;
        }
        counter = (lastCounter + 85) % 128;
        return i;
    }

    // Decodes the input two chars at a time; the first decoded char holds the string length.
    private static String decrypt(char[] cArr) {
        if (cArr.length == 0) return ""; // the hidden string is empty in this source
        int i = lastCounter + 75;
        counter = i % 128;
        char[] cArr2 = new char[cArr.length];
        // The parity of i only sets the buffer size. Slots 0 and 1 are the only ones used in
        // either case.
        char[] cArr3 = i % 2 != 0 ? new char[3] : new char[2];
        // The input length must be even, because each step reads cArr[j + 1].
        for (int j = 0; j < cArr.length; j += 2) {
            cArr3[0] = cArr[j];
            cArr3[1] = cArr[j + 1];
            CharCipher.decrypt(cArr3, keyA, keyB, keyD, keyC);
            cArr2[j] = cArr3[0];
            cArr2[j + 1] = cArr3[1];
        }
        // The decoded length in cArr2[0] must be at most cArr.length - 1, or the String
        // constructor throws IndexOutOfBoundsException.
        String str = new String(cArr2, 1, (int) cArr2[0]);
        lastCounter = (counter + 95) % 128;
        return str;
    }
}
