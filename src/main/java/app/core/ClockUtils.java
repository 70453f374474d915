/*
 * Helpers over two clocks: wall time from System.currentTimeMillis, which can jump when the user
 * changes it, and SystemClock.elapsedRealtime, which counts steadily since boot, sleep included.
 * Several methods are aliases of others.
 */
package app.core;

import android.os.SystemClock;

public final class ClockUtils {

	/**
	 * Captured once, when the class is first loaded.
	 */
	private static long startTime = SystemClock.elapsedRealtime();

	public static long secondsSince(long seconds) {
		// Both sides are in seconds, for example a stored 1,000 against a current 1,060 gives 60.
		return (System.currentTimeMillis() / 1000) - seconds;
	}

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

	/**
	 * The argument is compared with currentTimeMillis, so it is read in milliseconds. For example,
	 * with wall time at 10,000 and an argument of 4,000, the event was 6,000 ago, and a realtime
	 * of 50,000 gives 44,000. A value of zero or less, or one in the future, returns 0.
	 */
	public static long elapsedRealtimeAt(long secondsSinceEpoch) {
		if (secondsSinceEpoch > 0) {
			long secondsAgo = System.currentTimeMillis() - secondsSinceEpoch;
			if (secondsAgo > 0) {
				return SystemClock.elapsedRealtime() - secondsAgo;
			}
		}
		return 0;
	}

	// The other names that callers give the methods above (milliseconds).

	public static long now() {
		return elapsedRealtime();
	}

	public static long read() {
		return elapsedRealtime();
	}

	public static long elapsed(long realtime) {
		return elapsedRealtimeSince(realtime);
	}

	public static long elapsedSince(long realtime) {
		return elapsedRealtimeSince(realtime);
	}

	public static long diff(long realtime) {
		return elapsedRealtimeSince(realtime);
	}

	public static long write(long realtime) {
		return elapsedRealtimeSince(realtime);
	}

	public static long currentTime() {
		return System.currentTimeMillis();
	}

	public static long elapsedMillis(long timeMillis) {
		return System.currentTimeMillis() - timeMillis;
	}

	public static long toElapsedRealtime(long timeMillis) {
		return elapsedRealtimeAt(timeMillis);
	}
}
