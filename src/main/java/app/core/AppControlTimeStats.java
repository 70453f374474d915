/*
 * Holds one snapshot of screen-time state: time left today, the share of the day's time remaining,
 * whether bedtime is on and when it starts or ends, the weekday, weekend and today bedtime ranges
 * and daily limits, and which kind of limit the remaining time runs against. The constructor
 * copies its thirteen arguments into fields, and most of them again under alias names, with
 * usedTime computed from two of them. All fields are final, so an instance never changes after
 * construction. equals, hashCode and toString cover only the thirteen constructor values.
 */
package app.core;

import app.core.eex;

public final class AppControlTimeStats {
    public final int timeRemainingInMilliseconds;
    public final float remainingTimeTodayPercentage;
    public final boolean isBedTime;
    public final boolean isBedTimeEndingToday;
    public final int millisecondsToBedTime;
    public final BedTimeRange weekdayBedTime;
    /**
     * May be null when no weekday limit is given; hashCode counts a null here as 0.
     */
    public final Integer weekdayDailyLimit;
    public final BedTimeRange weekendBedTime;
    public final Integer weekendDailyLimit;
    public final BedTimeRange todayBedTime;
    public final int todayDailyLimits;
    public final boolean todayDailyLimitsEnabled;
    /**
     * Which limit the remaining time counts against; limitType holds the same value.
     */
    public final TimeRemainingType timeRemainingType;
    // The same values under the names the family-rules screens read.
    public final boolean bedTimeActive;
    public final boolean bedtimeActive;
    public final boolean endsNextDay;
    public final BedTimeRange bedTime;
    /**
     * Holds the share remaining, not the share used, since it copies remainingTimeTodayPercentage.
     */
    public final float progress;
    public final boolean dailyLimitEnabled;
    public final int remainingTime;
    /** Today's daily limit less the time remaining, never below 0. */
    public final int usedTime;
    public final TimeRemainingType limitType;
    public final Integer weekdayLimit;
    public final Integer weekendLimit;
    public final BedTimeRange schoolNightsBedtime;
    public final BedTimeRange weekendBedtime;

    public AppControlTimeStats(int timeRemainingInMilliseconds, float remainingTimeTodayPercentage, boolean isBedTime, boolean isBedTimeEndingToday, int millisecondsToBedTime, BedTimeRange weekdayBedTime, Integer weekdayDailyLimit, BedTimeRange weekendBedTime, Integer weekendDailyLimit, BedTimeRange todayBedTime, int todayDailyLimits, boolean todayDailyLimitsEnabled, TimeRemainingType timeRemainingType) {
        eex.IconCompatParcelizer(timeRemainingType, "timeRemainingType");
        this.timeRemainingInMilliseconds = timeRemainingInMilliseconds;
        this.remainingTimeTodayPercentage = remainingTimeTodayPercentage;
        this.isBedTime = isBedTime;
        this.isBedTimeEndingToday = isBedTimeEndingToday;
        this.millisecondsToBedTime = millisecondsToBedTime;
        this.weekdayBedTime = weekdayBedTime;
        this.weekdayDailyLimit = weekdayDailyLimit;
        this.weekendBedTime = weekendBedTime;
        this.weekendDailyLimit = weekendDailyLimit;
        this.todayBedTime = todayBedTime;
        this.todayDailyLimits = todayDailyLimits;
        this.todayDailyLimitsEnabled = todayDailyLimitsEnabled;
        this.timeRemainingType = timeRemainingType;
        this.bedTimeActive = isBedTime;
        this.bedtimeActive = isBedTime;
        // Inverts isBedTimeEndingToday, so a bedtime that does not end today is read as ending the
        // next day.
        this.endsNextDay = !isBedTimeEndingToday;
        this.bedTime = todayBedTime;
        this.progress = remainingTimeTodayPercentage;
        this.dailyLimitEnabled = todayDailyLimitsEnabled;
        this.remainingTime = timeRemainingInMilliseconds;
        // Example: a limit of 3,600,000 with 1,000,000 remaining gives 2,600,000. With 4,000,000
        // remaining the difference is -400,000, which max turns into 0.
        this.usedTime = Math.max(0, todayDailyLimits - timeRemainingInMilliseconds);
        this.limitType = timeRemainingType;
        this.weekdayLimit = weekdayDailyLimit;
        this.weekendLimit = weekendDailyLimit;
        this.schoolNightsBedtime = weekdayBedTime;
        this.weekendBedtime = weekendBedTime;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof AppControlTimeStats) {
                AppControlTimeStats that = (AppControlTimeStats) obj;
                // Only the thirteen constructor values are compared, since every alias field is
                // derived from them. The float goes through Float.compare, so NaN matches NaN
                // while 0.0 and -0.0 differ. The object-typed fields go through
                // eex.MediaBrowserCompat$CustomActionResultReceiver.
                if (this.timeRemainingInMilliseconds == that.timeRemainingInMilliseconds && Float.compare(this.remainingTimeTodayPercentage, that.remainingTimeTodayPercentage) == 0 && this.isBedTime == that.isBedTime && this.isBedTimeEndingToday == that.isBedTimeEndingToday && this.millisecondsToBedTime == that.millisecondsToBedTime && eex.MediaBrowserCompat$CustomActionResultReceiver(this.weekdayBedTime, that.weekdayBedTime) && eex.MediaBrowserCompat$CustomActionResultReceiver(this.weekdayDailyLimit, that.weekdayDailyLimit) && eex.MediaBrowserCompat$CustomActionResultReceiver(this.weekendBedTime, that.weekendBedTime) && eex.MediaBrowserCompat$CustomActionResultReceiver(this.weekendDailyLimit, that.weekendDailyLimit) && eex.MediaBrowserCompat$CustomActionResultReceiver(this.todayBedTime, that.todayBedTime) && this.todayDailyLimits == that.todayDailyLimits && this.todayDailyLimitsEnabled == that.todayDailyLimitsEnabled && eex.MediaBrowserCompat$CustomActionResultReceiver(this.timeRemainingType, that.timeRemainingType)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result2;
        int result3;
        int result4;
        int result5;
        int result6;
        int result7;
        int result8;
        // Uses a 31-multiplier hash over the constructor values in declaration order. The first
        // step, bits + remaining*31, equals remaining*31 + bits, and each boolean adds 1 or 0.
        int result14 = (((((Float.floatToIntBits(this.remainingTimeTodayPercentage) + (this.timeRemainingInMilliseconds * 31)) * 31) + (this.isBedTime ? 1 : 0)) * 31) + (this.isBedTimeEndingToday ? 1 : 0)) * 31;
        int result15 = (result14 + this.millisecondsToBedTime) * 31;
        BedTimeRange bedTimeRange = this.weekdayBedTime;
        // A null range or limit adds 0 instead of a hash, here and in each later null check.
        if (bedTimeRange != null) {
            result2 = bedTimeRange.hashCode();
        } else {
            result2 = 0;
        }
        int result16 = (result15 + result2) * 31;
        Integer num = this.weekdayDailyLimit;
        if (num != null) {
            result3 = num.hashCode();
        } else {
            result3 = 0;
        }
        int result17 = (result16 + result3) * 31;
        BedTimeRange bedTimeRange2 = this.weekendBedTime;
        if (bedTimeRange2 != null) {
            result4 = bedTimeRange2.hashCode();
        } else {
            result4 = 0;
        }
        int result18 = (result17 + result4) * 31;
        Integer num2 = this.weekendDailyLimit;
        if (num2 != null) {
            result5 = num2.hashCode();
        } else {
            result5 = 0;
        }
        int result19 = (result18 + result5) * 31;
        BedTimeRange bedTimeRange3 = this.todayBedTime;
        if (bedTimeRange3 != null) {
            result6 = bedTimeRange3.hashCode();
        } else {
            result6 = 0;
        }
        // todayDailyLimits is added as a plain int between todayBedTime and the enabled flag,
        // matching its place in equals.
        int result20 = (((result19 + result6) * 31) + this.todayDailyLimits) * 31;
        boolean limitsEnabled = this.todayDailyLimitsEnabled;
        if (limitsEnabled) {
            result7 = 1;
        } else {
            result7 = 0;
        }
        int result21 = (result20 + result7) * 31;
        TimeRemainingType timeRemainingType2 = this.timeRemainingType;
        if (timeRemainingType2 != null) {
            result8 = timeRemainingType2.hashCode();
        } else {
            result8 = 0;
        }
        return result21 + result8;
    }

    @Override
    public final String toString() {
        // Prints only the thirteen constructor values, because the alias fields, usedTime
        // included, are derived from them.
        return "AppControlTimeStats(timeRemainingInMilliseconds=" + this.timeRemainingInMilliseconds + ", remainingTimeTodayPercentage=" + this.remainingTimeTodayPercentage + ", isBedTime=" + this.isBedTime + ", isBedTimeEndingToday=" + this.isBedTimeEndingToday + ", millisecondsToBedTime=" + this.millisecondsToBedTime + ", weekdayBedTime=" + this.weekdayBedTime + ", weekdayDailyLimit=" + this.weekdayDailyLimit + ", weekendBedTime=" + this.weekendBedTime + ", weekendDailyLimit=" + this.weekendDailyLimit + ", todayBedTime=" + this.todayBedTime + ", todayDailyLimits=" + this.todayDailyLimits + ", todayDailyLimitsEnabled=" + this.todayDailyLimitsEnabled + ", timeRemainingType=" + this.timeRemainingType + ")";
    }
}
