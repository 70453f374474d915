package app.core;

import java.util.Calendar;
import java.util.Date;

/**
 * The app's time source (Koin single, ClockProvider): wall time corrected by the NTP offset, the
 * monotonic clock, and the NTP sync state. Some callers use other names for the same members; the
 * default methods below hand those on.
 */
public interface Clock extends SettingsCallback {

    /** Stores the current offset of the system time to real time. */
    void saveOffset();

    long elapsedRealtime();

    /** Takes the server timestamp from the listener's settings while it is active. */
    void refresh(VpnStateListener vpnStateListener);

    Calendar calendar();

    boolean isSynced();

    long currentTimeMillis();

    Date date();

    /** Requests NTP time unless the clock is already synced. */
    void sync();

    default Date now() {
        return date();
    }

    default Date lastUpdateDate() {
        return date();
    }

    default Calendar getCurrentCalendar() {
        return calendar();
    }

    default long elapsedTime() {
        return elapsedRealtime();
    }

    default long getTime() {
        return currentTimeMillis();
    }

    default boolean isGracePeriodEnabled() {
        return isSynced();
    }

    default boolean isScheduled() {
        return isSynced();
    }

    default void schedule() {
        sync();
    }

    /** Milliseconds of the monotonic clock since the given SystemClock.elapsedRealtime value. */
    static long elapsedSince(long elapsedRealtime) {
        return ClockUtils.elapsedRealtimeSince(elapsedRealtime);
    }

    /** The app upgrade's state, taken under the name refresh. */
    @Override
    default void onUpgradeInfo(VpnStateListener upgradeInfo) {
        refresh(upgradeInfo);
    }
}
