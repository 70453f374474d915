/*
 * Publishes one running total built from two counts. One is the live count from
 * TimerSource.getCount(). The other is the browsing-protection count from
 * ProvisioningViewModel.getStatistics(). observe subscribes the inherited MediatorLiveData to both
 * sources. Each update stores its own part in liveCount or statisticsCount and then calls
 * emitTotal, which sets their sum as a success result. Both fields start at zero, so until a
 * source emits, its part of the total is 0. onCleared removes both sources again.
 */
package app.core;
import androidx.lifecycle.MediatorLiveData;

import android.os.Build;
import android.os.IBinder;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.lifecycle.LiveData;

import java.util.List;
import kotlin.Unit;
import androidx.lifecycle.Observer;

public final class CountController extends ObservableTask {

    // Control-flow guard counters
    private static int guardIndex;
    private static int guardSeed;

    /**
     * Latest value from the count source; it stays 0 until that source first emits.
     */
    private long liveCount;

    /**
     * Latest browsingProtectionCount; a null statistics status leaves it unchanged.
     */
    private long statisticsCount;

    /**
     * Created once in the constructor, so the same instance is passed to addSource and the
     * repeat-add rule of MediatorLiveData applies to it.
     */
    private final Observer<Long> countObserver;

    private final TimerSource contentBlocking;

    private final ProvisioningViewModel privacy;

    static {
        guardSeed = 1;
        // Sets the static offset that the static decode subtracts from every char.
        initOffset();
        final int step = guardIndex + 123;
        guardSeed = step % 128;
    }

    public CountController(final ProvisioningViewModel privacy, final TimerSource contentBlocking) {

        super();

        Intrinsics.checkNotNullParameter(privacy, "privacy");
        Intrinsics.checkNotNullParameter(contentBlocking, "contentBlocking");

        this.privacy = privacy;
        this.contentBlocking = contentBlocking;

        final CountController controller = this;

        final Observer obj = new Observer() {
            private static int guardIndex;
            private static int guardSeed = 1;
            private static int[] keys = {};

            @Override
            public final void onChanged(final Object t) {

                final int step = guardSeed + 3;
                guardIndex = step % 128;
                final Number count = (Long) t;
                decode(TextUtils.indexOf("", "") + 32, new int[]{}).intern();

                // A null count throws here, before any field changes or any total is emitted.
                Intrinsics.checkNotNullExpressionValue(count, "count");
                // The value is stored before emitTotal, so the total includes it. For example,
                // with statisticsCount 10 and a new count of 7, the emitted total is 17.
                CountController.setLiveCount(controller, count.longValue());
                CountController.emitTotal(controller);
                final int endStep = guardSeed + 81;
                guardIndex = endStep % 128;
            }

            // Unpacks each int pair into four chars from their high and low 16 bits and deciphers
            // them with a copy of keys. It stores them at index 2k onward and returns the first n
            // chars. An empty array returns before any buffer is allocated.
            private static String decode(final int n, final int[] data) {
                if (data.length == 0) {
                    return ""; // the hidden string is empty in this source
                }

                final char[] resultChar;
                final char[] resultChars;
                final int[] initialKeys;

                final int step = guardIndex + 71;
                guardSeed = step % 128;
                if (step % 2 != 0) {
                    resultChar = new char[4];
                    resultChars = new char[data.length << 1];
                    initialKeys = keys.clone();
                } else {
                    resultChar = new char[5];
                    resultChars = new char[data.length - 1];
                    initialKeys = keys.clone();
                }
                final int nextStep = guardIndex + 73;
                guardSeed = nextStep % 128;

                for (int k = 0; k < data.length; k += 2) {
                    resultChar[0] = (char) (data[k] >> 16);
                    resultChar[1] = (char) data[k];
                    resultChar[2] = (char) (data[k + 1] >> 16);
                    resultChar[3] = (char) data[k + 1];

                    ConsentKey.decipher(resultChar, initialKeys, false);

                    resultChars[k << 1] = resultChar[0];
                    resultChars[(k << 1) + 1] = resultChar[1];
                    resultChars[(k << 1) + 2] = resultChar[2];
                    resultChars[(k << 1) + 3] = resultChar[3];

                    final int loopStep = guardSeed + 11;
                    guardIndex = loopStep % 128;
                }

                return new String(resultChars, 0, n);
            }
        };
        countObserver = obj;
        return;
    }

    /**
     * Static setter that lets the anonymous observers write the private field.
     */
    public static final void setLiveCount(final CountController countController, final long l) {

        final int step = guardIndex + 67;
        guardSeed = step % 128;
        countController.liveCount = l;
        final int endStep = guardIndex + 121;
        guardSeed = endStep % 128;
        return;
    }

    /**
     * Static setter called by the statistics observer before it emits the total.
     */
    public static final void setStatisticsCount(final CountController countController, final long l) {

        final int step = guardIndex + 121;
        guardSeed = step % 128;
        countController.statisticsCount = l;
        if (step % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        return;
    }

    @Override
    public final void execute(final Object o) {

        final int step = guardIndex + 95;
        guardSeed = step % 128;
        // Delegates to observe; a non-Unit argument fails the cast with ClassCastException.
        observe((Unit) o);
        final int endStep = guardSeed + 91;
        guardIndex = endStep % 128;
        if (endStep % 2 != 0) {
            int length = ((Object[]) null).length;
            return;
        }
    }

    /**
     * Subscribes the mediator to both sources. The statistics observer is a new instance on each
     * call. If getStatistics returns the same LiveData twice, a second call would make
     * MediatorLiveData reject the different observer with IllegalArgumentException, so observe
     * should run once per set of sources.
     */
    public final void observe(final Unit parameters) {

        Intrinsics.checkNotNullParameter(parameters, "parameters");
        final long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        decode(15 - (packedPositionForChild < 0L ? -1 : (packedPositionForChild == 0L ? 0 : 1)),
                (ViewConfiguration.getLongPressTimeout() >> 16) + 128, 32 - View.combineMeasuredStates(0, 0),
                new char[]{}, false).intern();

        liveData.addSource(contentBlocking.getCount(), countObserver);

        final CountController controller = this;
        liveData.addSource(privacy.getStatistics(), new Observer() {

            @Override
            public final void onChanged(final Object t) {

                final PrivacyStatisticsStatus status = (PrivacyStatisticsStatus) t;

                // A null status skips the update, so neither statisticsCount nor the emitted total
                // changes.
                if (status != null) {
                    CountController.setStatisticsCount(controller, status.browsingProtectionCount);
                    CountController.emitTotal(controller);
                }
            }
        });

        final int step = guardIndex + 25;
        guardSeed = step % 128;
        if (step % 2 == 0) {
            ((CountController) null).superHashCode();
            return;
        }
    }

    /**
     * Detaches both sources so the mediator stops receiving their values. Each removal runs only
     * when the getter returned a LiveData.
     */
    @Override
    public final void onCleared() {

        final int step = guardIndex + 25;
        guardSeed = step % 128;

        final MediatorLiveData<AsyncResult<Long>> mediator = liveData;
        final LiveData countData = contentBlocking.getCount();
        final LiveData subscription = countData;
        if (step % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        if (subscription != null) {
            mediator.removeSource(subscription);
        }

        final LiveData statisticsData = privacy.getStatistics();
        final LiveData subscription2 = statisticsData;
        if (subscription2 != null) {
            final int sourceStep = guardSeed + 121;
            guardIndex = sourceStep % 128;
            liveData.removeSource(subscription2);
            final int endStep = guardSeed + 85;
            guardIndex = endStep % 128;
        }
        return;
    }

    /**
     * Called from the static initializer to set offset to 28.
     */
    static void initOffset() {

        CountController.offset = 28;
        return;
    }

    private static int offset;

    /**
     * Sums the two stored counts with Java long arithmetic, which wraps on overflow. For example,
     * statisticsCount 10 and liveCount 7 publish SuccessResult(17).
     */
    public static final void emitTotal(final CountController countController) {

        countController.liveData.setValue(new AsyncResult.SuccessResult<>(countController.statisticsCount + countController.liveCount));
        final int step = guardIndex + 47;
        guardSeed = step % 128;
        return;
    }

    /**
     * Shifts every char by the offset argument, then subtracts the static offset. For example, an
     * argument of 30 with a static 28 raises each char by 2. It then rotates the array left by
     * repeat and optionally reverses it. chars must hold at least length entries, and an empty
     * array returns at once.
     */
    private static String decode(int repeat, final int offset, int length, final char[] chars, final boolean reverse) {
        if (chars.length == 0) {
            return ""; // the hidden string is empty in this source
        }

        int i;
        char[] charactersFinal;

        final int step = guardIndex + 111;
        guardSeed = step % 128;

        i = 0;
        charactersFinal = new char[length];

        while (i < length) {
            charactersFinal[i] = (char) (chars[i] + offset);
            charactersFinal[i] = (char) (charactersFinal[i] - CountController.offset);

            i++;
        }
        // Rotation example: length 4 and repeat 1 make remaining 3, so "abcd" becomes "bcda"; with
        // reverse set, the result is "adcb".
        if (repeat > 0) {
            final char[] initialChars = new char[length];
            System.arraycopy(charactersFinal, 0, initialChars, 0, length);
            final int remaining = length - repeat;

            System.arraycopy(initialChars, 0, charactersFinal, remaining, repeat);
            System.arraycopy(initialChars, repeat, charactersFinal, 0, remaining);
        }

        if (reverse) {
            final int reverseStep = guardIndex + 19;
            guardSeed = reverseStep % 128;
            final char[] reversedCharacters = new char[length];
            i = 0;
            while (i < length) {
                reversedCharacters[i] = charactersFinal[length - i - 1];
                i++;
            }
            charactersFinal = reversedCharacters;
        }
        return new String(charactersFinal);
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
