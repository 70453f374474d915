/*
 * Handles a failure of the browser-availability stream: invoke logs the exception after a fixed
 * prefix through FileLogger, under a tag built by decrypt, and returns false to
 * BrowsingProtectionChecker's helper call. decrypt reads cipherChars and mask, which initCipher
 * sets in the static initializer before INSTANCE is built. seed and state are static counters that
 * decrypt and invoke rewrite modulo 128, so decrypt's branches depend on earlier calls.
 */
package app.core;

import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import app.core.edu;
import app.core.eex;
import app.core.eez;

final class BrowsingProtectionErrorHandler extends eez implements edu {
    private static char[] cipherChars;
    // Counters that steer the obfuscator's junk branches.
    private static int seed = 1;
    private static long mask;
    public static final BrowsingProtectionErrorHandler INSTANCE;
    private static int state;

    static {
        initCipher();
        INSTANCE = new BrowsingProtectionErrorHandler();
        int step = seed + 55;
        state = step % 128;
        int parity = step % 2;
    }

    // Decodes an obfuscated string from the cipher characters.
    private static String decrypt(char key, int offset, int length) {
        int step = state + 29;
        seed = step % 128;
        int parity = step % 2;
        char[] output;
        int index;
        // Even parity starts filling at index 1, which leaves output[0] as the zero char; odd
        // parity starts at 0.
        if (parity == 0) {
            output = new char[length];
            index = 1;
        } else {
            output = new char[length];
            index = 0;
        }
        step = state + 25;
        seed = step % 128;
        parity = step % 2;
        while (index < length) {
            step = seed + 107;
            state = step % 128;
            if (step % 2 != 0) {
                output[index] = (char) (cipherChars[offset >> index] - index / mask + key);
                index += 107;
            } else {
                // This path writes cipherChars[offset + index] XOR index times mask XOR key, keeps
                // the low 16 bits and moves one position on.
                output[index] = (char) (cipherChars[offset + index] ^ index * mask ^ key);
                index++;
            }
        }
        return new String(output);
    }

    BrowsingProtectionErrorHandler() {
        super(1);
    }

    static void initCipher() {
        cipherChars = new char[]{};
        mask = 2850842119116405691L;
    }

    @Override
    public final Object invoke(Object obj) {
        Exception exc = (Exception) obj;
        eex.IconCompatParcelizer((Object) exc, "");
        StringBuilder sb = new StringBuilder();
        sb.append("browserAvailableResultLiveData error ");
        sb.append(exc);
        // Each argument folds a platform call into a number. For example, a scroll delay below
        // 65536 shifts to 0, which leaves the key at 61185, and a key code of 0 gives length 29.
        FileLogger.log("", decrypt((char) (61185 - (ViewConfiguration.getScrollDefaultDelay() >> 16)), -1 - ExpandableListView.getPackedPositionChild(0L), KeyEvent.keyCodeFromString("") + 29).intern(), sb.toString(), true);
        Boolean valueOf = Boolean.valueOf(false);
        int step = seed + 119;
        state = step % 128;
        if (step % 2 != 0) {
            int crash = 11 / 0;
        }
        return valueOf;
    }
}
