/*
 * Receives AsyncResult values from the scanner stream and copies each into ScanController2's
 * liveData through its static accessor. onComplete and onError only step the static counters and
 * check the throwable, so they set nothing and liveData keeps its last value. The static tables
 * and offsets feed unused, which builds a string that onNext interns and discards, and the
 * counters are shared by every instance.
 */
package app.core;

import android.graphics.Color;
import android.view.View;
import android.view.ViewConfiguration;

import io.reactivex.observers.DisposableObserver;
import app.core.eex;
import androidx.lifecycle.MediatorLiveData;

public final class ScanResultObserver extends DisposableObserver {
    private static int charOffset = 167976408;
    private static int indexOffset = -2110594562;
    private static short[] shortKeys;
    private static int counter;
    private static int counter2 = 1;
    private static int offset = 90;
    /**
     * Because byteKeys starts as an empty array and is never reassigned here, unused takes its
     * byteKeys branches and shortKeys is not read.
     */
    private static byte[] byteKeys = new byte[0];

    private final ScanController2 scanController;

    ScanResultObserver(ScanController2 scanController) {
        super();
        this.scanController = scanController;
    }

    @Override
    public final void onNext(Object value) {
        int i = (ScanResultObserver.counter + 93) % 128;
        ScanResultObserver.counter2 = i;
        if (i % 2 != 0) {}

        AsyncResult r = (AsyncResult) value;
        eex.IconCompatParcelizer((Object) r, "");

        // The five arguments combine framework calls made with zero or fixed inputs and constants;
        // they only pair with the static offsets inside unused.
        byte ba3 = (byte) (-25 - View.combineMeasuredStates(0, 0));
        int b = -61 - (ViewConfiguration.getScrollBarSize() >> 8);
        short sa = (short) (ViewConfiguration.getJumpTapTimeout() >> 16);
        int v3 = View.resolveSizeAndState(0, 0, 0) + 2110594562;
        int ch1 = Color.green(0) - 167976329;
        String string = ScanResultObserver.unused(ba3, b, sa, v3, ch1);

        string.intern();
        MediatorLiveData r2 = ScanController2.getLiveData(this.scanController);
        // The result is set as received, failures included; setValue must run on the main thread,
        // so the scanner stream has to deliver onNext there.
        r2.setValue(r);
        int i2 = (ScanResultObserver.counter2 + 67) % 128;
        ScanResultObserver.counter = i2;
        if (i2 % 2 == 0) {
            return;
        }
        ((ScanResultObserver) null).superHashCode();
    }

    // Rebuilds an obfuscated string from the key tables, walking them backwards.
    private static String unused(byte b, int v, short s, int v2, int v3) {
        StringBuilder sb = new StringBuilder();

        // A computed length of exactly -1 switches to reading the length from the key table at
        // indexOffset + v2; a length of zero or less returns an empty string.
        int len = v + ScanResultObserver.offset;
        int sign;
        if (len == -1) {
            int j = ScanResultObserver.counter2 + 119;
            ScanResultObserver.counter = j % 128;
            sign = 1;
        } else {
            sign = 0;
        }

        if (sign != 0) {
            int j = ScanResultObserver.counter2 + 3;
            ScanResultObserver.counter = j % 128;
            if (ScanResultObserver.byteKeys != null) {
                len = (byte) (ScanResultObserver.byteKeys[ScanResultObserver.indexOffset + v2] + ScanResultObserver.offset);
            } else {
                len = (short) (ScanResultObserver.shortKeys[ScanResultObserver.indexOffset + v2] + ScanResultObserver.offset);
            }
        }

        if (len > 0) {
            // w starts at the far end of the table slice and decreases, so the tables are read
            // backwards.
            int w = v2 + len - 2 + ScanResultObserver.indexOffset + (sign != 0 ? 1 : 0);

            char ch = (char) (v3 + ScanResultObserver.charOffset);
            sb.append(ch);

            for (int k = 1; k < len; k++) {
                if (ScanResultObserver.byteKeys != null) {
                    // Each char adds the masked table value to the previous char, so every char
                    // depends on all the chars before it.
                    ch += (byte) (ScanResultObserver.byteKeys[w] + s) ^ b;
                } else {
                    ch += (short) (ScanResultObserver.shortKeys[w] + s) ^ b;

                    int hdr = ScanResultObserver.counter2 + 75;
                    ScanResultObserver.counter = hdr % 128;
                }
                w--;

                sb.append(ch);
            }
        }

        return sb.toString();
    }

    @Override
    public final void onComplete() {
        int n = ScanResultObserver.counter2 + 29;
        ScanResultObserver.counter = n % 128;
        if (n % 2 != 0) {
            int length = ((Object[]) null).length;
        }
    }

    @Override
    public final void onError(Throwable e) {
        int i = ScanResultObserver.counter2 + 93;
        ScanResultObserver.counter = i % 128;

        // The throwable is checked but not forwarded, so no failure result reaches liveData.
        eex.IconCompatParcelizer((Object) e, "");

        int next = ScanResultObserver.counter2 + 117;
        ScanResultObserver.counter = next % 128;
        if (next % 2 != 0) {
            ((ScanResultObserver) null).superHashCode();
        }
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
