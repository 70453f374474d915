/*
 * Supplies the app's current time, either from a fixed value in cachedTimeMillis or from the
 * NTP-corrected time kept by NtpClock, and writes that clock's offset into its preference store.
 * With no fixed value set, calendar and date read NTP-corrected time, while currentTimeMillis
 * reads the device wall clock. sync starts an NTP query only while the clock is unsynced.
 * saveOffset and refresh both write the CURRENT_SYSTEM_TIME_OFFSET_TO_REAL_TIME entry: saveOffset
 * computes the value from the clock, and refresh copies it from the listener's settings data.
 */
package app.core;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.Calendar;
import java.util.Date;

public final class ClockProvider implements Clock {
    private static byte[] byteTable = {};
    private static int charBase = 1180652665;
    private static short[] shortTable = null;
    private static int keyA = 2063240994;
    private static int offsetBase = 103;
    // Fixed time in milliseconds; -1000 means the NTP clock is used instead
    public volatile long cachedTimeMillis;
    /**
     * Built with TRUE, so isNtpSynced depends on whether an accepted NTP result exists rather than
     * always being true.
     */
    public final NtpClock ntpClock;

    public ClockProvider(Context context) {
        // Starts at the sentinel, so every reader takes the NTP or system path until a fixed time
        // is assigned.
        this.cachedTimeMillis = -1000L;
        this.ntpClock = new NtpClock(context, Boolean.TRUE);
    }

    @Override // app.core.Clock
    public final void saveOffset() {
        // Adding offsetMillis to elapsedRealtime gives the clock's current time estimate, e.g.
        // offset 10_000 and elapsed 2_500 give 12_500, which DateTimeUtils.toRealTime converts
        // before it is stored as a serialized long.
        NtpClock clock = this.ntpClock;
        long realTime = DateTimeUtils.toRealTime(clock.offsetMillis + SystemClock.elapsedRealtime());
        BasePreferences store = clock.offsetStore;
        store.putSerialized((PreferenceKey) TimeOffsetStore.TimeOffsetKey.CURRENT_SYSTEM_TIME_OFFSET_TO_REAL_TIME,
                store.serializer.serialize(Long.valueOf(realTime), long.class));
    }

    @Override // app.core.Clock
    public final long elapsedRealtime() {
        // Time since boot, counting deep sleep; the cachedTimeMillis override has no effect here.
        long elapsedRealtime = SystemClock.elapsedRealtime();
        return elapsedRealtime;
    }

    @Override // app.core.Clock
    public final void refresh(VpnStateListener vpnStateListener) {
        byte b = (byte) ExpandableListView.getPackedPositionType(0L);
        int scrollBarSize = (ViewConfiguration.getScrollBarSize() >> 8) - 93;
        short alwaysOpaque = (short) (Drawable.resolveOpacity(0, 0) + 27);
        int indexOf = -2063240994 - TextUtils.indexOf("", "", 0, 0);
        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        String decode = decode(b, scrollBarSize, alwaysOpaque, indexOf,
                (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) - 1180652594);
        decode.intern();
        // The settings are read before the active check, but a value is stored only when the
        // listener is active and the data is non-null; otherwise nothing is written.
        LegacySettingsData read = vpnStateListener.getSettingsData();
        if (vpnStateListener.isActive()) {
            if (read != null) {
                NtpClock clock = this.ntpClock;
                // Copied as is, unlike saveOffset, which derives the value from the running clock.
                long timestamp = read.currentSystemTimeOffsetToRealTime;
                BasePreferences store = clock.offsetStore;
                store.putSerialized((PreferenceKey) TimeOffsetStore.TimeOffsetKey.CURRENT_SYSTEM_TIME_OFFSET_TO_REAL_TIME,
                        store.serializer.serialize(Long.valueOf(timestamp), long.class));
            }
        }
    }

    @Override // app.core.Clock
    public final Calendar calendar() {
        Date date;
        // A fixed time, when set, takes precedence over the NTP clock.
        if (this.cachedTimeMillis != -1000L) {
            date = new Date(this.cachedTimeMillis);
        } else {
            date = this.ntpClock.currentDate();
        }
        // The Calendar keeps the default time zone and locale; only its instant is replaced.
        Calendar instance = Calendar.getInstance();
        instance.setTimeInMillis(date.getTime());
        return instance;
    }

    @Override // app.core.Clock
    public final boolean isSynced() {
        // With the provider flag set in the constructor, this is true only after NtpClock has
        // accepted an NTP result.
        boolean isNtpSynced = this.ntpClock.isNtpSynced();
        return isNtpSynced;
    }

    @Override // app.core.Clock
    public final long currentTimeMillis() {
        long currentTimeMillis;
        // Without a fixed time this returns the device wall clock, not the NTP-corrected time that
        // date and calendar use.
        if (this.cachedTimeMillis == -1000L) {
            currentTimeMillis = System.currentTimeMillis();
        } else {
            currentTimeMillis = this.cachedTimeMillis;
        }
        return currentTimeMillis;
    }

    @Override // app.core.Clock
    public final Date date() {
        // Same sentinel test as calendar: the fixed time wins, otherwise NtpClock supplies the
        // date.
        if (this.cachedTimeMillis == -1000L) {
            return this.ntpClock.currentDate();
        }
        return new Date(this.cachedTimeMillis);
    }

    @Override // app.core.Clock
    public final void sync() {
        NtpClock clock = this.ntpClock;
        // The query is skipped once synced; requestNtpTime enqueues unique work with KEEP, so
        // repeated calls while that work is pending do not add duplicate work.
        if (!clock.isNtpSynced()) {
            clock.requestNtpTime();
        }
    }

    // Decodes an obfuscated string from the lookup tables
    private static String decode(byte mask, int lengthBase, short shift, int tableIndex, int firstChar) {
        StringBuilder sb = new StringBuilder();
        int length = lengthBase + offsetBase;
        boolean fromTable = length == -1;
        if (fromTable) {
            if (byteTable == null) {
                length = (short) (shortTable[keyA + tableIndex] + offsetBase);
            } else {
                length = (byte) (byteTable[keyA + tableIndex] + offsetBase);
            }
        }
        if (length > 0) {
            int index = tableIndex + length - 2 + keyA + (fromTable ? 1 : 0);
            char c = (char) (firstChar + charBase);
            sb.append(c);
            for (int position = 1; position < length; position++) {
                if (byteTable != null) {
                    c += (byte) (byteTable[index] + shift) ^ mask;
                } else {
                    c += (short) (shortTable[index] + shift) ^ mask;
                }
                index--;
                sb.append(c);
            }
        }
        return sb.toString();
    }
}
