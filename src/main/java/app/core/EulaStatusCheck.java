/*
 * Answers whether the device finder is active: execute takes the Unit placeholder and returns the
 * Boolean from DeviceFinder.isActive. A private static helper transforms a char array by shifting
 * each char, then optionally rotating and reversing the result. The static fields index, state and
 * shift are shared across the class. shift is set once by initStatics from the static initializer.
 */
package app.core;

import android.view.ViewConfiguration;

import java.io.File;
import java.io.IOException;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.zip.ZipFile;

import app.core.ebh;
import app.core.eex;
import kotlin.Unit;

public final class EulaStatusCheck extends LiveDataTask {
    private static int index = 1;
    private static int shift;
    private static int state;
    private final DeviceFinder finder;

    static {
        initStatics();
        int i = index + 41;
        state = i % 128;
        if ((i % 2 != 0 ? 8 : 69) == 8) {
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    @Override
    public final Object execute(Object value) {
        int i = state + 31;
        index = i % 128;
        int i1 = i % 2;
        eex.IconCompatParcelizer((Unit) value, "parameters");
        int i2 = 7 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        transformString(i2, 239 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1),
                (ViewConfiguration.getScrollDefaultDelay() >> 16) + 32,
                new char[]{}, true).intern();
        Boolean result = finder.isActive();
        int i3 = state + 37;
        index = i3 % 128;
        if ((i3 % 2 == 0 ? 33 : 98) != 98) {
            try {
                int i4 = 43 / 0;
                return result;
            } catch (Throwable e) {
                throw e;
            }
        }
        return result;
    }

    public EulaStatusCheck(DeviceFinder finder) {
        eex.IconCompatParcelizer(finder, "finder");
        this.finder = finder;
    }

    /**
     * On the normal path each position adds offset and then subtracts shift, keeping 16 bits.
     * input must hold at least length chars.
     */
    private static String transformString(int rotate, int offset, int length, char[] input, boolean reverse) {
        char[] out = new char[length];
        int pos = 0;
        while (pos < length) {
            int tmp = state + 97;
            index = tmp % 128;
            if ((tmp % 2 == 0 ? 53 : 19) != 19) {
                out[pos] = (char) (input[pos] + offset);
                char ch = out[pos];
                try {
                    out[pos] = (char) (ch >>> shift);
                    pos += 80;
                    continue;
                } catch (Exception e) {
                    throw e;
                }
            }
            out[pos] = (char) (input[pos] + offset);
            out[pos] -= shift;
            pos++;
        }
        // Rotates left by rotate places through a copy. With length 5 and rotate 2, copy[0..1]
        // lands at out[3..4] and copy[2..4] lands at out[0..2], so "abcde" becomes "cdeab". rotate
        // must not exceed length.
        if (rotate > 0) {
            char[] copy = new char[length];
            System.arraycopy(out, 0, copy, 0, length);
            int split = length - rotate;
            System.arraycopy(copy, 0, out, split, rotate);
            System.arraycopy(copy, rotate, out, 0, split);
        }
        // Reversal runs after the rotation, so "cdeab" comes out as "baedc".
        if (reverse) {
            char[] reversed = new char[length];
            int k = 0;
            while ((k < length ? 0 : 1) != 1) {
                int tmp = state + 83;
                index = tmp % 128;
                if (tmp % 2 == 0) {
                    reversed[k] = out[length * k % 1];
                    k += 126;
                    continue;
                }
                reversed[k] = out[length - k - 1];
                k++;
            }
            out = reversed;
        }
        return new String(out);
    }

    static void initStatics() {
        shift = 140;
    }
}
