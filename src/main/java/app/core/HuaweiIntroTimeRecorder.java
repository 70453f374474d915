/*
 * Use case whose doWork casts its argument to Boolean, picks a time value from it and passes that
 * value to the settings store's execute, then returns the shared EmptyValue. The static counters
 * and the decode call run along the way, but they never change the value handed to the store.
 */
package app.core;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;

import java.io.File;
import java.util.Set;
import java.util.concurrent.Executor;

/**
 * Stores the current time when called with true, otherwise stores 0.
 */
public final class HuaweiIntroTimeRecorder extends UseCase {

    private final SettingsStore settingsStore;
    private final Clock clock;

    public HuaweiIntroTimeRecorder(SettingsStore appSettings, Clock fClock) {
        this.settingsStore = appSettings;
        this.clock = fClock;
    }

    /**
     * Static counters rewritten by the static block, doWork and decode; the stored time never
     * depends on them.
     */
    private static int branchCounter;
    private static int cipherShift;
    private static int branchState;

    static {
        branchState = 1;
        initCipher();
        branchState = (branchCounter + 109) % 128;
    }

    @Override
    public final Object doWork(Object changeToTrue) {
        branchCounter = (branchState + 1) % 128;
        long getTime;
        // A null argument fails here with NullPointerException on unboxing, and a non-Boolean
        // fails with ClassCastException, both before anything is stored.
        if (!((Boolean) changeToTrue)) {
            getTime = 0L;
        } else {
            getTime = clock.getTime();
            branchCounter = (branchState + 75) % 128;
        }

        // Result discarded; the empty character array makes decode return at once.
        decode((android.os.Process.myTid() >> 22) + 8, -16777040 - Color.rgb(0, 0, 0), 40 - Color.green(0),
                new char[]{}, true).intern();

        // Runs only after the time is chosen, so an exception from clock.getTime() leaves the
        // store unchanged.
        settingsStore.execute(getTime);

        return EmptyValue.INSTANCE;
    }

    // Decodes a string by shifting, rotating and optionally reversing its characters.
    private static String decode(int rotate, int offset, int length, char[] chars, boolean reverse) {
        if (chars.length == 0) {
            return ""; // the hidden string is empty in this source
        }
        char[] result = new char[length];
        branchState = (branchCounter + 79) % 128;
        int index = 0;
        for (int i = 0; i < length; i++) {
            result[i] = (char) (chars[i] + offset);
            result[i] -= cipherShift;
        }
        if (rotate > 0) {
            char[] copy = new char[length];
            System.arraycopy(result, 0, copy, 0, length);
            int split = length - rotate;
            System.arraycopy(copy, 0, result, split, rotate);
            System.arraycopy(copy, rotate, result, 0, split);
        }
        if (reverse) {
            char[] reversed = new char[length];
            // Writes the characters back to front, so ABC becomes CBA.
            while (index < length) {
                reversed[index] = result[length - index - 1];
                index++;
                branchState = (branchCounter + 59) % 128;
            }
            result = reversed;
        }
        return new String(result);
    }

    static void initCipher() {
        cipherShift = 74;
    }
}
