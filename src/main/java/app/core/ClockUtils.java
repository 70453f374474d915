package app.core;

import android.os.SystemClock;

public final class ClockUtils {

	/**
	 * Set once at class load, in elapsedRealtime milliseconds.
	 */
	private static long startTime = SystemClock.elapsedRealtime();

	public static long secondsSince(long seconds) {
		return (System.currentTimeMillis() / 1000) - seconds;
	}

	/**
	 * Uses the monotonic clock, so changes to the wall clock do not affect the result.
	 */
	public static long elapsedRealtimeSince(long realtime) {
		return SystemClock.elapsedRealtime() - realtime;
	}

	public static long elapsedRealtime() {
		return SystemClock.elapsedRealtime();
	}

	public static long nowSeconds() {
		return (System.currentTimeMillis() / 1000);
	}

	public static long getStartTime() {
		return startTime;
	}

	public static long elapsedRealtimeAt(long secondsSinceEpoch) {
		if (secondsSinceEpoch > 0) {
			long secondsAgo = System.currentTimeMillis() - secondsSinceEpoch;
			if (secondsAgo > 0) {
				return SystemClock.elapsedRealtime() - secondsAgo;
			}
		}
		return 0;
	}
}
