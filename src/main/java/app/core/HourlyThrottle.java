/*
 * Records when something last happened on a Clock and reports whether at least an hour has passed
 * since then.
 */
package app.core;

import androidx.appcompat.R;

final class HourlyThrottle {

    private final Clock clock;
    private long lastMarked;

    public HourlyThrottle(Clock clock) {
        R.e.IconCompatParcelizer(clock);
        this.clock = clock;
    }

    public final void mark() {
        lastMarked = clock.elapsedTime();
    }

    public final void reset() {
        lastMarked = 0L;
    }

    /**
     * A zero mark means never marked or reset, so it is due; marked at 1000 ms, now 3601000 is
     * due, and now must share clock.elapsedTime()'s base.
     */
    public final boolean isDue(long now) {
        if (lastMarked == 0L) {
            return true;
        }
        return now - lastMarked >= 3600000L;
    }
}
