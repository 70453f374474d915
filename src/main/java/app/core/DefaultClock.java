package app.core;

import com.google.android.datatransport.runtime.time.WallTimeClock;

/** datatransport's wall-time clock, read through Clock2.now(). */
public class DefaultClock extends WallTimeClock implements Clock2 {
    @Override
    public long now() {
        return getTime();
    }
}
