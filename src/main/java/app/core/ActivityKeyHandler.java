package app.core;

import com.google.firebase.analytics.connector.AnalyticsConnector;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import androidx.fragment.app.FragmentActivity;
import kotlin.Unit;

public final class ActivityKeyHandler extends LiveDataTask {
    // Bookkeeping counters with no effect on the returned values.
    private static int guardValue;
    private static int charOffset;
    private static int guardCounter = 1;
    private final ScanController4 monitor;

    static {
        initCharOffset();
        int step = guardValue + 117;
        guardCounter = step % 128;
    }

    @Override
    public final Object execute(final Object parameters) {
        int step = guardCounter + 43;
        guardValue = step % 128;
        final FragmentActivity activity = (FragmentActivity) parameters;
        trace(11 - (ViewConfiguration.getKeyRepeatDelay() >> 16), 227 - KeyEvent.normalizeMetaState(0), KeyEvent.getDeadChar(0, 0) + 32, new char[]{}, true).intern();
        monitor.start(activity);
        step = guardValue + 43;
        guardCounter = step % 128;
        return Unit.INSTANCE;
    }

    public ActivityKeyHandler(final ScanController4 activityMonitor) {
        this.monitor = activityMonitor;
    }

    public static final class LoggingCallback implements ReceiveCallback {

        AnalyticsConnector logger;

        private LoggingCallback() {
        }

        public LoggingCallback(AnalyticsConnector in) {
            logger = in;
        }

        @Override
        public final void onEvent(String s, Bundle carrier) {
            logger.logEvent("", s, carrier);
        }
    }

    // Decodes an obfuscated string literal: offsets each char, rotates by shift and optionally reverses.
    private static String trace(
        final int shift,
        final int seed,
        final int count,
        final char[] key,
        final boolean reversed) {
        if (key.length == 0) {
            return ""; // the hidden string is empty in this source
        }
        final char[] shifted = new char[count];
        for (int i = 0; i < count; i++) {
            int step = guardCounter + 21;
            guardValue = step % 128;
            shifted[i] = (char) (key[i] + seed);
            shifted[i] = (char) (shifted[i] - charOffset);
        }
        if (shift > 0) {
            int step = guardCounter + 39;
            guardValue = step % 128;
            final char[] tmp = new char[count];
            System.arraycopy(shifted, 0, tmp, 0, count);
            System.arraycopy(tmp, 0, shifted, count - shift, shift);
            System.arraycopy(tmp, shift, shifted, 0, count - shift);
            step = guardCounter + 13;
            guardValue = step % 128;
        }
        if (reversed) {
            int step = guardCounter + 21;
            guardValue = step % 128;
            final char[] rev = new char[count];
            for (int i2 = 0; i2 < count; i2++) {
                step = guardCounter + 29;
                guardValue = step % 128;
                rev[i2] = shifted[count - i2 - 1];
            }
            step = guardValue + 45;
            guardCounter = step % 128;
            return new String(rev);
        }
        return new String(shifted);
    }

    static void initCharOffset() {
        charOffset = 125;
    }
}
