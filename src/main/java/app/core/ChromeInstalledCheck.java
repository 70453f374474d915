/*
 * Use case that reports, as a boxed boolean, whether the Chrome package is installed on the device
 * while the settings store says the Chrome intro has not yet been shown. doWork runs the check.
 * The static counters and the decode helper are updated along the way, but they do not feed into
 * the returned value.
 */
package app.core;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Returns true when Chrome is installed and the Chrome flag in the settings is not set.
 */
public final class ChromeInstalledCheck extends UseCase {

    private final Context context;
    private final SettingsStore settingsStore;

    public ChromeInstalledCheck(Context context, SettingsStore appSettings) {
        this.context = context;
        this.settingsStore = appSettings;
    }

    /**
     * Static counters rewritten in the static block, doWork and decode; no returned value depends
     * on them.
     */
    private static int branchCounter;
    private static int cipherShift;
    private static int branchState;

    static {
        branchState = 1;
        initCipher();
        branchState = (branchCounter + 11) % 128;
    }

    @Override
    public final Object doWork(Object unit) {
        String chromePkg = "com.android.chrome";
        boolean z = false;
        // The decoded result is discarded; with an empty character array, decode returns before
        // any counter update.
        decode(37 - (android.os.Process.getThreadPriority(0) + 20 >> 6),
                174 - TextUtils.lastIndexOf("", '0'), View.MeasureSpec.getMode(0) + 43,
                new char[]{}, true).intern();
        boolean isChromeInstalled = DeviceUtils.isPackageInstalled(context, chromePkg);
        // True only when both conditions hold; a missing Chrome package or an intro already shown
        // yields false.
        if ((isChromeInstalled && !settingsStore.isChromeIntroShown())) {
            branchState = (branchCounter + 25) % 128;
            branchState = (branchCounter + 29) % 128;
            z = true;
        }
        return z;
    }

    // Decodes a string by shifting, rotating and optionally reversing its characters.
    private static String decode(int rotate, int offset, int length, char[] chars, boolean reverse) {
        if (chars.length == 0) {
            return "";
        }
        branchCounter = (branchState + 51) % 128;
        int index = 0;
        char[] result = new char[length];
        for (int i = 0; i < length; i++) {
            result[i] = (char) (chars[i] + offset);
            result[i] -= cipherShift;
        }
        if (rotate > 0) {
            branchCounter = (branchState + 3) % 128;
            char[] copy = new char[length];
            System.arraycopy(result, 0, copy, 0, length);
            // Rotates left by rotate places: with length 5 and rotate 2, ABCDE becomes CDEAB, so
            // rotate must not exceed length.
            int split = length - rotate;
            System.arraycopy(copy, 0, result, split, rotate);
            System.arraycopy(copy, rotate, result, 0, split);
        }
        if (reverse) {
            char[] reversed = new char[length];
            for (; index < length; index++) {
                reversed[index] = result[length - index - 1];
            }
            result = reversed;
        }
        return new String(result);
    }

    static void initCipher() {
        cipherShift = 74;
    }
}
