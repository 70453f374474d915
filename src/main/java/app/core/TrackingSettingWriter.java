/*
 * Exposes a boolean setting of SettingsStore as a property: getValue and observe read the
 * promote-privacy-protection value and its LiveData. setValue routes through handle, which unboxes
 * the Boolean, writes it with setTracking and returns ebh.read. TrackingTask is a Runnable that
 * hands its ProtectionController to ProtectionController.applyTracking. The static counter and
 * index fields are recomputed modulo 128 on class load and in handle and decode. decode applies
 * the key that initKey assigns during class initialization.
 */
package app.core;

import android.os.SystemClock;
import android.text.TextUtils;
import android.view.ViewConfiguration;

import app.core.ebh;
import app.core.eex;
import kotlin.Unit;

public final class TrackingSettingWriter extends BaseHandler {
    private final SettingsStore settings;

    private static int counter = 1;
    private static int index;
    private static int key;

    static {
        initKey();
        int next = counter + 79;
        index = next % 128;
        // Deliberate null dereference when the sum comes out odd
        if (next % 2 != 0) {
            ((TrackingSettingWriter) null).superHashCode();
        }
    }

    /** Whether privacy protection is promoted in the main view; setting it writes the setting. */
    public final Boolean getValue() {
        return this.settings.isShouldPromotePrivacyProtectionInMainView();
    }

    /** The setting as LiveData, which follows later writes. */
    public final androidx.lifecycle.LiveData<Boolean> observe() {
        return this.settings.shouldPromotePrivacyProtectionLiveData();
    }

    public final void setValue(Boolean promote) {
        // Goes through handle, so a null promote throws NullPointerException on unboxing instead
        // of writing anything.
        handle(promote);
    }

    public TrackingSettingWriter(SettingsStore appSettings) {
        super();
        eex.IconCompatParcelizer(appSettings, "appSettings");
        this.settings = appSettings;
    }

    @Override // app.core.BaseHandler
    public final Object handle(Object obj) {
        int next = counter + 13;
        index = next % 128;
        // A null or non-Boolean argument throws here, before setTracking runs.
        boolean booleanValue = ((Boolean) obj).booleanValue();

        long uptimeMillis = SystemClock.uptimeMillis();
        // The rotation argument is the sign of uptimeMillis plus 11, which is 12 for any positive
        // uptime. The length is the touch slop shifted right by 8 plus 50, which is 50 for any
        // slop below 256. Because source is empty, decode returns at its first check.
        decode((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 11, TextUtils.indexOf("", "", 0, 0) + 139,
                (ViewConfiguration.getTouchSlop() >> 8) + 50, new char[]{}, true).intern();
        this.settings.setTracking(booleanValue);
        Unit unit = ebh.read;
        int after = index + 85;
        counter = after % 128;
        // Deliberate null dereference when the sum comes out even
        if (after % 2 == 0) {
            ((TrackingSettingWriter) null).superHashCode();
        }
        return unit;
    }

    /**
     * Each char becomes source[pos] plus shift minus key, cut to 16 bits. For example, 'a' (97)
     * with shift 139 and key 37 gives 97+139-37 = 199. The optional rotation and reversal then
     * follow in that order. source must hold at least length chars.
     */
    private static String decode(int rotation, int shift, int length, char[] source, boolean reverse) {
        if (source.length == 0) {
            return ""; // the hidden string is empty in this source
        }
        int next = index + 115;
        counter = next % 128;
        char[] result;
        int pos;
        if (next % 2 == 0) {
            result = new char[length];
            pos = 1;
        } else {
            result = new char[length];
            pos = 0;
        }
        while (pos < length) {
            result[pos] = (char) (source[pos] + shift);
            result[pos] -= key;
            ++pos;
        }
        // Rotates left by rotation places, and needs rotation no larger than length, or arraycopy
        // throws. For "abcd" with rotation 1 the result is "bcda".
        if (rotation > 0) {
            int step = counter + 123;
            index = step % 128;
            char[] copy = new char[length];
            System.arraycopy(result, 0, copy, 0, length);
            int split = length - rotation;
            System.arraycopy(copy, 0, result, split, rotation);
            System.arraycopy(copy, rotation, result, 0, split);
            int after = counter + 75;
            index = after % 128;
        }
        if (reverse) {
            int step = index + 89;
            counter = step % 128;
            char[] reversed;
            int start;
            if (step % 2 == 0) {
                reversed = new char[length];
                start = 1;
            } else {
                reversed = new char[length];
                start = 0;
            }
            for (int at = start; at < length; at++) {
                // Mirrors positions, so for length 4 the index at takes the char at 3-at.
                reversed[at] = result[length - at - 1];
            }
            result = reversed;
        }
        String string = String.valueOf(result);
        return string;
    }

    static void initKey() {
        key = 37;
    }

    /**
     * Runnable that applies tracking for one ProtectionController captured at construction. The
     * private no-arg constructor would leave that controller null.
     */
    public static final class TrackingTask implements Runnable {
        private ProtectionController protection;

        private TrackingTask() {
        }

        public TrackingTask(ProtectionController protection) {
            super();
            this.protection = protection;
        }

        @Override
        public final void run() {
            ProtectionController.applyTracking(protection);
        }
    }

    private int superHashCode() {
        // Returns the identity-based hash from the superclass chain, bypassing any override in
        // this class.
        return super.hashCode();
    }
}
