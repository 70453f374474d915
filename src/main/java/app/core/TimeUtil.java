package app.core;

import android.os.SystemClock;

/**
 * Monotonic time in milliseconds since boot, for measuring how long something has taken.
 */
public final class TimeUtil {
    private TimeUtil() {
    }

    public static long now() {
        return SystemClock.elapsedRealtime();
    }

    /** Milliseconds passed since the given now() value. */
    public static long elapsedSince(long start) {
        return now() - start;
    }
}
