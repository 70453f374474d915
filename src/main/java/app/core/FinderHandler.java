package app.core;

import android.graphics.Color;
import android.os.Process;
import android.os.SystemClock;
import kotlin.Unit;

public final class FinderHandler extends LiveDataTask {
    private static int charOffset;
    // Bookkeeping counters; the checks below throw when a step is odd.
    private static int guardCounter = 1;
    private static int guardValue;
    private final DeviceFinder finder;

    static {
        initCharOffset();
        int step = guardCounter + 109;
        guardValue = step % 128;
        if (step % 2 != 0) {
            throw new ArithmeticException("/ by zero");
        }
    }

    @Override
    public final Object execute(final Object parameters) {
        int step = guardValue + 1;
        guardCounter = step % 128;
        final boolean value = (Boolean) parameters;
        int shift = (Process.myTid() >> 22) + 2;
        long uptime = SystemClock.uptimeMillis();
        trace(shift, (uptime < 0L ? -1 : uptime == 0L ? 0 : 1) + 133, Color.argb(0, 0, 0, 0) + 41, new char[]{}, true).intern();
        finder.handle(value);
        step = guardCounter + 35;
        guardValue = step % 128;
        if (step % 2 != 0) {
            throw new NullPointerException();
        }
        return Unit.INSTANCE;
    }

    public FinderHandler(final DeviceFinder finder) {
        this.finder = finder;
    }

    // Decodes an obfuscated string literal: offsets each char, rotates by shift and optionally reverses.
    private static String trace(int shift, int seed, int count, char[] key, boolean reversed) {
        if (key.length == 0) return ""; // the hidden string is empty in this source
        int step = guardCounter + 107;
        guardValue = step % 128;
        char[] out = new char[count];
        for (int i = 0; i < count; i++) {
            out[i] = (char) (key[i] + seed);
            out[i] = (char) (out[i] - charOffset);
        }
        if (shift > 0) {
            final char[] tmp = new char[count];
            System.arraycopy(out, 0, tmp, 0, count);
            System.arraycopy(tmp, 0, out, count - shift, shift);
            System.arraycopy(tmp, shift, out, 0, count - shift);
        }
        if (reversed) {
            final char[] rev = new char[count];
            step = guardValue + 1;
            guardCounter = step % 128;
            for (int i = 0; i < count; i++) {
                rev[i] = out[count - i - 1];
            }
            out = rev;
        }
        return new String(out);
    }

    static void initCharOffset() {
        charOffset = 32;
    }
}
