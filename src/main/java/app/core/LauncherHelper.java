/*
 * Lists the packages whose activities answer the home-screen intent (MAIN action with the HOME
 * category), builds an intent for that same action and category, and checks a package name against
 * the list. isHomePackage runs a fresh query through getHomePackages on every call, and the last
 * three public methods simply forward to the first three. The static fields counter and slot are
 * shared by every method and rewritten from each other modulo 128, so each stays within 0 to 127.
 */
package app.core;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class LauncherHelper {
    private static int counter;
    private static char mask;
    private static int slot;
    private static int state;
    private static long key;

    static {
        // mask and state feed only the XOR term inside decode.
        slot = 1;
        state = 0;
        mask = '\u93c8';
    }

    public static List<String> getHomePackages(Context context) {
        List<String> packages = new ArrayList<>();
        Intent intent = new Intent("android.intent.action.MAIN");
        intent.addCategory("android.intent.category.HOME");
        // One entry is added per matching activity, so a package with two home activities appears
        // twice in the returned list.
        Iterator<ResolveInfo> it = context.getPackageManager().queryIntentActivities(intent, 0).iterator();
        while (it.hasNext()) {
            // Example: counter 120 gives step 137, so slot becomes 9.
            int step = counter + 17;
            slot = step % 128;
            int stepParity = step % 2;
            ResolveInfo info = it.next();
            String packageName = info.activityInfo.packageName;
            decode(ViewConfiguration.getTouchSlop() >> 8, new char[0], (char) Color.alpha(0), new char[0], new char[0]).intern();
            packages.add(info.activityInfo.packageName);
        }
        // Example: with slot 9 the loop's exit sets counter to 88.
        int next = slot + 79;
        counter = next % 128;
        int parity = next % 2;
        return packages;
    }

    public static Intent homeIntent() {
        Intent intent = new Intent("android.intent.action.MAIN");
        intent.addCategory("android.intent.category.HOME");
        intent.addFlags(346030080);
        int next = slot + 45;
        counter = next % 128;
        int parity = next % 2;
        return intent;
    }

    /**
     * No result is cached, so each call queries the package manager again.
     */
    public static boolean isHomePackage(Context context, String packageName) {
        int next = slot + 115;
        counter = next % 128;
        int parity = next % 2;
        Iterator<String> it = getHomePackages(context).iterator();
        while (it.hasNext()) {
            int step = slot + 111;
            counter = step % 128;
            int stepParity = step % 2;
            if (!it.next().equals(packageName)) {
                continue;
            }
            int match = slot + 77;
            counter = match % 128;
            if (match % 2 == 0) {
                return true;
            }
            break;
        }
        return false;
    }

    /**
     * The clones leave the caller's arrays untouched. For a non-empty seed, seed needs at least
     * four chars because of the (index + 3) % 4 lookup, and mixState needs at least three.
     */
    private static String decode(int offset, char[] seed, char seedMask, char[] encoded, char[] mixState) {
        if (seed.length == 0) {
            return ""; // the hidden string is empty in this source
        }
        int next = counter + 117;
        slot = next % 128;
        int parity = next % 2;
        char[] seedCopy = seed.clone();
        char[] stateCopy = mixState.clone();
        seedCopy[0] = (char) (seedMask ^ seedCopy[0]);
        stateCopy[2] += (char) offset;
        char[] decoded = new char[encoded.length];
        for (int index = 0; index < encoded.length; index++) {
            KeyMixer.mix(seedCopy, stateCopy, index);
            // Each output char is the encoded char XORed with one mixed seed char, then with key
            // and (state ^ mask), and finally truncated back to 16 bits.
            decoded[index] = (char) ((int) ((((long) encoded[index]) ^ ((long) seedCopy[(index + 3) % 4])) ^ (key ^ ((long) (state ^ mask)))));
            int step = slot + 99;
            counter = step % 128;
            int stepParity = step % 2;
        }
        return new String(decoded);
    }

    /** getHomePackages and isHomePackage under the names the app-control code uses. */
    public static List<String> getLauncherPackages(Context context) {
        return getHomePackages(context);
    }

    /**
     * Every call builds a new Intent, so callers can add extras or flags without affecting one
     * another.
     */
    public static Intent createHomeIntent() {
        return homeIntent();
    }

    public static boolean isLauncherPackage(Context context, String packageName) {
        return isHomePackage(context, packageName);
    }
}
