/*
 * Loads the time stats for one app control and republishes each update on the inherited
 * MediatorLiveData as an AsyncResult.SuccessResult, which timeStats exposes. execute, or refresh,
 * calls run, which passes the control id and the observer to liveData.write. The observer wraps
 * every non-null AppControlTimeStats it receives and sets it on that same liveData through
 * getLiveData. Static counters advance modulo 128 on each call, and their parity picks which
 * branch runs. A nested filename filter matches files named as a prefix, a dash and an .apk
 * suffix.
 */
package app.core;

import android.graphics.PointF;
import android.view.Gravity;
import android.view.ViewConfiguration;

import java.io.File;
import java.io.FilenameFilter;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;
import kotlin.Unit;

public final class AppLimitController extends ObservableTask {
    /**
     * Set by initSeed from the static initializer, before any instance method can call decode, and
     * read for every character that decode mixes.
     */
    private static long scrambleSeed;
    // Step counters whose parity selects the branches taken below.
    private static int traceState;
    private static int traceCounter;
    private final AppControl appControl;
    /**
     * Built once in the constructor and passed to liveData.write on every run, so repeated runs
     * reuse the same observer.
     */
    private final Observer<AppControlTimeStats> observer;
    /** The time stats result under the name the bed time screen reads. */
    @SuppressWarnings("unchecked")
    public final androidx.lifecycle.LiveData<AsyncResult<AppControlTimeStats>> timeStats = (androidx.lifecycle.LiveData) liveData;

    static {
        traceCounter = 1;
        initSeed();
        // The initializer sets traceCounter to 1, but the step uses traceState, which is still 0,
        // so step is 65 and traceCounter becomes 65.
        int step = traceState + 65;
        traceCounter = step % 128;
        int parity = step % 2;
    }

    @Override
    public final void execute(Object param) {
        // With traceCounter at 65, step is 164 and traceState becomes 36.
        int step = traceCounter + 99;
        traceState = step % 128;
        int parity = step % 2;
        // The cast means any non-Unit parameter throws ClassCastException before the observer is
        // registered.
        run((Unit) param);
        int next = traceCounter + 75;
        traceState = next % 128;
        if (next % 2 == 0) {
            return;
        }
        ((AppLimitController) null).superHashCode();
    }

    public AppLimitController(AppControl appControl2) {
        super();
        eex.IconCompatParcelizer(appControl2, "appControl");
        this.appControl = appControl2;
        this.observer = new Observer() {
            private static int observerCounter;
            private static int observerState = 1;
            private static char[] cipherChars = {};
            private static long cipherSeed = -6332536680959299092L;

            @Override
            public final void onChanged(Object value) {
                int step = observerCounter + 115;
                observerState = step % 128;
                AppControlTimeStats appControlTimeStats;
                // Both branches cast the value and return on null, so a null update leaves
                // liveData and observerCounter unchanged.
                if (step % 2 != 0) {
                    appControlTimeStats = (AppControlTimeStats) value;
                    char mask = (char) (Gravity.getAbsoluteGravity(0, 0) + 62311);
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    float length = PointF.length(0.0F, 0.0F);
                    decode(mask, (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1,
                            (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 33).intern();
                    if (appControlTimeStats == null) {
                        return;
                    }
                } else {
                    appControlTimeStats = (AppControlTimeStats) value;
                    char mask = (char) (62311 - Gravity.getAbsoluteGravity(1, 1));
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    float length = PointF.length(0.0F, 0.0F);
                    decode(mask, -1 >>> (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
                            119 % (length > 2.0F ? 1 : length == 2.0F ? 0 : -1)).intern();
                    if (appControlTimeStats == null) {
                        return;
                    }
                }
                // Goes through getLiveData so updates land on the same liveData object that
                // timeStats exposes.
                AppLimitController.getLiveData(AppLimitController.this)
                        .setValue(new AsyncResult.SuccessResult<>(appControlTimeStats));
                int next = observerState + 73;
                observerCounter = next % 128;
                int parity = next % 2;
            }

            // XORs a slice of the stored chars with the mask and a position-dependent seed.
            private static String decode(char mask, int offset, int length) {
                // With no stored chars, decode returns before it touches the counters or builds
                // any array.
                if (cipherChars.length == 0) {
                    // the hidden string is empty in this source
                    return "";
                }
                int step = observerCounter + 13;
                observerState = step % 128;
                int index = 0;
                char[] chars;
                // When step is even, index starts at 1, so chars[0] keeps its default zero char.
                if (step % 2 == 0) {
                    chars = new char[length];
                    index = 1;
                } else {
                    chars = new char[length];
                }
                while (index < length) {
                    // Each output char is the stored char XOR index times cipherSeed XOR mask, cut
                    // to 16 bits, so offset plus length must stay within cipherChars.
                    chars[index] = (char) (cipherChars[offset + index] ^ index * cipherSeed ^ mask);
                    index++;
                }
                String result = new String(chars);
                int next = observerCounter + 67;
                observerState = next % 128;
                if (next % 2 == 0) {
                    int trap = ((Object[]) null).length;
                }
                return result;
            }
        };
    }

    /** Starts observing the time stats; execute under the name the bed time screen uses. */
    public final void refresh(Unit param) {
        execute(param);
    }

    public final void run(Unit param) {
        int step = traceState + 77;
        traceCounter = step % 128;
        eex.IconCompatParcelizer(param, "parameters");
        decode(new char[]{}).intern();
        // Registers the observer under this control's id, so later stats arrive in onChanged.
        this.liveData.write(this.appControl.getControlId(), this.observer);
        if (step % 2 == 0) {
            int trap = 30 / 0;
        }
    }

    /**
     * Both paths return the inherited liveData, so the observer always writes to the object this
     * controller exposes.
     */
    public static final MediatorLiveData getLiveData(AppLimitController appLimitController) {
        int step = traceCounter + 31;
        traceState = step % 128;
        int parity = step % 2;
        MediatorLiveData<AsyncResult<AppControlTimeStats>> mutableLiveData = appLimitController.liveData;
        int next = traceState + 65;
        traceCounter = next % 128;
        if (next % 2 != 0) {
            return mutableLiveData;
        }
        ((AppLimitController) null).superHashCode();
        return mutableLiveData;
    }

    // Unscrambles the chars with the seed; the first four chars are a header and are skipped.
    private static String decode(char[] data) {
        int step = traceState + 87;
        traceCounter = step % 128;
        // The first four chars of the unscrambled array act as a key header: the loop starts at
        // index 4 and the result leaves them out.
        char[] chars = CharScrambler.unscramble(scrambleSeed, data);
        int index = 4;
        while (index < chars.length) {
            int next = traceCounter + 77;
            traceState = next % 128;
            // When next is odd, the char is mixed with chars[index >> 5] and the loop jumps 60
            // places. When it is even, the char is mixed with header char index % 4 and advances
            // by one. For example, index 4 on the even path gives chars[4] ^ chars[0], because (4
            // - 4) times the seed is 0.
            if (next % 2 != 0) {
                chars[index] = (char) (chars[index] ^ chars[index >> 5]
                        | (index + 5) * scrambleSeed);
                index += 60;
                continue;
            }
            chars[index] = (char) (chars[index] ^ chars[index % 4] ^ (index - 4) * scrambleSeed);
            index++;
        }
        // If the unscrambled array has fewer than four chars, the count is negative and the String
        // constructor throws.
        return new String(chars, 4, chars.length - 4);
    }

    static void initSeed() {
        scrambleSeed = 5731854982493430415L;
    }

    public static final class PrefixApkFilter implements FilenameFilter {
        private String prefix;

        private PrefixApkFilter() {}

        PrefixApkFilter(String str) {
            this.prefix = str;
        }

        @Override
        public final boolean accept(File file, String str) {
            // With prefix "base", "base-1.apk" is accepted, but "base.apk" and "base-1.zip" are
            // not. The no-arg constructor leaves prefix null, so the required start becomes
            // "null-".
            return str.startsWith(this.prefix + "-") && str.endsWith(".apk");
        }
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
