/*
 * Enforces per-weekday app time rules read from ApplicationControlStore: a daily usage budget and
 * "bed time" blocked ranges given in seconds since midnight. remainingTime and usageRatio compare
 * the day's limit and bonus with the used time. isBlocked, secondsUntilBedTime, timeUntilBlockEnd
 * and getBedTimeRange walk the weekday ranges, joining a range that runs to midnight with a
 * next-day range that starts at 0. resetUsage clears the usage table when its newest row is from
 * an earlier day, and scheduleReset queues a WorkManager job for 00:01 next day that is queued
 * again whenever it finishes. The class is its own LifecycleOwner, kept STARTED, so that job's
 * LiveData observer stays active.
 */
package app.core

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.Observer
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.telteno.ucf.appcontrol.ResetWorker
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit

class AppTimeLimiter(
    @JvmField val appRepo: ApplicationControlStore,
    private val fClock: Clock,
    private val mApplicationControlSettings: AppControlSettings
) : LifecycleOwner {

    /**
     * A getter body, so it is fine that lifecycleRegistry is declared below it.
     */
    override val lifecycle: Lifecycle get() {
        return lifecycleRegistry
    }

    private val lifecycleRegistry = LifecycleRegistry(this)

    /**
     * STARTED makes LiveData observers registered with this owner in scheduleReset receive
     * updates; nothing here moves the state on, so they are never removed by the lifecycle. This
     * block must stay below the registry declaration, since initializers run in order.
     */
    init {
        lifecycleRegistry.currentState = Lifecycle.State.STARTED
    }

    /**
     * Reads the first row of app_usage sorted by COL_TIMESTAMP descending, that is the newest, and
     * takes its timestamp as epoch milliseconds; null when the query gives no cursor. Called
     * inside resetUsage's lock, which is reentrant.
     */
    private fun lastUsageDate(): Date? {
        var date: Date? = null
        synchronized(this) {
            val query =
                appRepo.query("app_usage", null, null, COL_TIMESTAMP + " DESC")
            if (query != null) {
                val time = query.getLong(query.getColumnIndex(COL_TIMESTAMP))
                query.close()
                date = Date(time)
            }
        }
        return date
    }

    /**
     * The day's limit plus bonus, capped at one day, minus the used time; with no policy the limit
     * is 0, so any use makes it negative. Example: limit 3,600,000, bonus 600,000, used 1,000,000
     * gives 3,200,000.
     */
    val remainingTime: Int
        get() {
            val rem: Int
            synchronized(this) {
                val now = fClock.calendar()
                val policy = appRepo.getDayLimits(now.get(Calendar.DAY_OF_WEEK))
                val limit = if (policy != null) {
                    Math.min(policy.limit + policy.bonus, MAX_LIMIT)
                } else {
                    0
                }
                rem = limit - appRepo.getUsedTime()
            }
            return rem
        }

    /**
     * Example: newest usage row at 23:50 yesterday and now 08:00 deletes every usage row, sets
     * AD_HOC_TIME to a serialized 0 and returns true; a row from today changes nothing and returns
     * false; an empty table also resets.
     */
    fun resetUsage(): Boolean {
        synchronized(this) {
            val now = fClock.calendar()
            val lastDate = lastUsageDate()
            var resetted = false
            if (lastDate == null || !DateTimeUtils.isSameDay(
                    now.time,
                    lastDate
                )
            ) {
                appRepo.delete("app_usage", null, null)
                mApplicationControlSettings.put(
                    AppControlKey.AD_HOC_TIME,
                    mApplicationControlSettings.serializer.serialize(0, Int::class.java))
                resetted = true
            }
            return resetted
        }
    }

    /**
     * Time becomes seconds since midnight and is tested against today's ranges with both ends
     * inclusive; no policy means never blocked. Example: 22:30:00 is 81000, inside 79200..86399.
     */
    fun isBlocked(time: Calendar): Boolean {
        val currentTimeSeconds = time.get(Calendar.HOUR_OF_DAY) * 60 * 60 +
                time.get(Calendar.MINUTE) * 60 +
                time.get(Calendar.SECOND)
        val currentPolicy = appRepo.getDayLimits(time.get(Calendar.DAY_OF_WEEK))
        val blockedTimes = currentPolicy?.blockedTimes ?: ArrayList()
        return blockedTimes.any { range ->
            currentTimeSeconds in range.start..range.end
        }
    }

    /** The clock under the name the app-control view model uses. */
    @JvmField
    val clock: Clock = fClock

    /** Seconds until the next bed time block starts, -1 during a block or with none this week. */
    fun getRemainingSeconds(time: Calendar): Int = secondsUntilBedTime(time)

    fun getCurrentBedTime(): BedTimeRange? = getBedTimeRange()

    /** The daily time left today in milliseconds. */
    fun getDailyLimit(): Int = remainingTime

    /**
     * usageRatio under another name, which is the remaining share of the base limit.
     */
    fun getUsedFraction(): Float = usageRatio

    fun isBedTime(time: Calendar): Boolean = isBlocked(time)

    /** isBlockedAndEndsSameDay under the name its caller uses (AppControlTimeStats' isBedTimeEndingToday). */
    fun isDailyLimitReached(time: Calendar): Boolean = isBlockedAndEndsSameDay(time)

    /** Turns the nightly reset of the used time on or off. */
    fun setEnabled(enabled: Boolean) = scheduleReset(enabled)

    /** isBlocked under the name its callers use. */
    fun isBedtime(time: Calendar): Boolean = isBlocked(time)

    /** resetUsage under the name its callers use: true when the usage was from another day. */
    fun isNewDay(): Boolean = resetUsage()

    /**
     * True during a block whose end, less two seconds, is still on today's weekday. Example: at
     * 06:00 in 0..25200 the end is 07:00 today, so true; at 23:00 in 79200..86399 with tomorrow
     * starting 0..25200 the end is tomorrow, so false. The two-second margin keeps an end landing
     * just after midnight counted as today.
     */
    fun isBlockedAndEndsSameDay(time: Calendar): Boolean {
        return isBlocked(time) && run {
            val requiredTime = time.clone() as Calendar
            requiredTime.add(Calendar.SECOND, timeUntilBlockEnd(time.clone() as Calendar) - 2)
            requiredTime.get(Calendar.DAY_OF_WEEK) == time.get(Calendar.DAY_OF_WEEK)
        }
    }

    /**
     * Example: at 20:00 (72000) with a range starting 79200 today the result is 7200; with no
     * later range today and tomorrow starting at 0 it is 86400 - 72000 + 0 = 14400.
     */
    fun secondsUntilBedTime(fromTime: Calendar): Int {
        if (isBlocked(fromTime)) {
            return -1
        }
        var closestBlockStartDiff = 0
        val dayWhenCalculating = fromTime.get(Calendar.DAY_OF_WEEK)
        val secondsNow = fromTime.get(Calendar.HOUR_OF_DAY) * 60 * 60 +
                fromTime.get(Calendar.MINUTE) * 60 +
                fromTime.get(Calendar.SECOND)
        // Day numbers follow Calendar.DAY_OF_WEEK 1..7 and wrap past 7; offset 0 is today, so the
        // first branch runs only once.
        for (dayOffset in 0..6) {
            var weekDay = dayWhenCalculating + dayOffset
            if (weekDay > 7) {
                weekDay -= 7
            }
            val dayLimits = appRepo.getDayLimits(weekDay)
            val rangesForWeekDay = dayLimits?.blockedTimes ?: ArrayList()
            if (dayWhenCalculating == weekDay) {
                for (aRange in rangesForWeekDay) {
                    if (aRange.start > secondsNow) {
                        return aRange.start + closestBlockStartDiff - secondsNow
                    }
                }
                // From here on the count starts at the coming midnight, and a later day adds its
                // first start to it.
                closestBlockStartDiff = 86400 - secondsNow
            } else if (rangesForWeekDay.isNotEmpty()) {
                return closestBlockStartDiff + rangesForWeekDay[0].start
            } else {
                // A day with no ranges adds a whole day and the search goes on.
                closestBlockStartDiff += 86400
            }
        }
        // Reached only when no range starts later today and no other weekday has a range; today's
        // earlier ranges a week on are not tried.
        return -1
    }

    /**
     * True when the weekday after the calendar's begins with a range starting at 0, a block
     * carrying on from midnight.
     */
    private fun startsAtMidnightBlock(calendar: Calendar): Boolean {
        var tomorrow = calendar.get(Calendar.DAY_OF_WEEK) + 1
        if (tomorrow > 7) {
            tomorrow -= 7
        }
        val dayLimits = appRepo.getDayLimits(tomorrow)
        val tomorrowRanges = dayLimits?.blockedTimes ?: ArrayList()
        return tomorrowRanges.isNotEmpty() && tomorrowRanges[0].start == 0
    }

    /**
     * Seconds to the end of the current block, or -1 when not blocked. Example: at 23:00 (82800)
     * in 79200..86399, the last range today, the diff is 3599; if tomorrow starts 0..25200 the
     * result is 28799.
     */
    private fun timeUntilBlockEnd(fromTime: Calendar): Int {
        if (!isBlocked(fromTime)) {
            return -1
        }
        var closestBlockEndDiff = 0
        val dayWhenCalculating = fromTime.get(Calendar.DAY_OF_WEEK)
        val secondsNow = fromTime.get(Calendar.HOUR_OF_DAY) * 60 * 60 +
            fromTime.get(Calendar.MINUTE) * 60 +
            fromTime.get(Calendar.SECOND)

        for (dayOffset in 0..6) {
            var weekDay = dayWhenCalculating + dayOffset
            if (weekDay > 7) {
                weekDay -= 7
            }
            val dayLimits = appRepo.getDayLimits(weekDay)
            val rangesForWeekDay = dayLimits?.blockedTimes ?: ArrayList()
            if (dayWhenCalculating == weekDay) {
                for (aRange in rangesForWeekDay) {
                    if (aRange.start <= secondsNow && aRange.end >= secondsNow
                    ) {
                        closestBlockEndDiff = aRange.end - secondsNow
                        // A range starting at 0, or one that is not today's last, ends here;
                        // today's last range falls through, as it may continue tomorrow.
                        if (aRange.start == 0 || aRange !== rangesForWeekDay.last()) {
                            return closestBlockEndDiff
                        }
                    }
                }
            } else {
                // A block running past midnight continues into the next day's first range
                if (startsAtMidnightBlock(fromTime)) {
                    // rangesForWeekDay now holds the next day, the same day startsAtMidnightBlock
                    // checked, and that check makes it non-empty.
                    closestBlockEndDiff += rangesForWeekDay[0].end
                }
                // Since isBlocked found a containing range today, the loop returns by offset 1.
                return closestBlockEndDiff
            }
        }
        return -1
    }

    /**
     * True outside a block when the next block start lands on another weekday. With no block this
     * week secondsUntilBedTime gives -1, which moves one second back and stays on today except at
     * exactly midnight.
     */
    private val isDayChangedAfterBlock: Boolean
        get() {
            val now = fClock.calendar()
            return !isBlocked(now) && run {
                val nowCopy = now.clone() as Calendar
                nowCopy.add(
                    Calendar.SECOND,
                    secondsUntilBedTime(now.clone() as Calendar)
                )
                nowCopy.get(Calendar.DAY_OF_WEEK) != now.get(Calendar.DAY_OF_WEEK)
            }
        }

    /**
     * Remaining time, capped at the base limit so a bonus cannot push it above 1, divided by that
     * limit; 1 when the limit is 0. Example: limit 3,600,000 and remaining 900,000 give 0.25. The
     * policy for today must exist or !! throws.
     */
    val usageRatio: Float
        get() {
            val now = fClock.calendar()
            val currentPolicy = appRepo.getDayLimits(now.get(Calendar.DAY_OF_WEEK))
            val limit = currentPolicy!!.limit.toFloat()
            val remainingTime = Math.min(limit, this.remainingTime.toFloat())
            return if (limit > 0.0f) {
                remainingTime / limit
            } else 1.0f
        }

    /**
     * Tonight's bed time in milliseconds since midnight, or null after today's last block when the
     * next one is on a later day. Policies for today and tomorrow must exist, as each lookup uses
     * !!.
     */
    fun getBedTimeRange(): BedTimeRange? {
        val now = fClock.calendar()

        val time2 = fClock.calendar()
        // Adding to DAY_OF_WEEK moves the calendar one day ahead, giving tomorrow's weekday.
        time2.add(Calendar.DAY_OF_WEEK, 1)

        var originalBedTimeRange: BedTimeRange? = toBedTimeRange(
            appRepo.getDayLimits(
                fClock.calendar().get(Calendar.DAY_OF_WEEK)
            )!!
        )
        val time = fClock.calendar()


        if (isDayChangedAfterBlock) {
            return null
        }

        val calculatingDuringRestrictionEndDay = isBlockedAndEndsSameDay(time)
        val bedTimeRangeForTomorrow = toBedTimeRange(
            appRepo.getDayLimits(
                time2.get(Calendar.DAY_OF_WEEK)
            )!!
        )

        // False only inside a block ending today at or before the range end. Example: at 06:00
        // (21,600,000) within a range ending 25,200,000 it is false, so the morning range is kept.
        val calculatingBeforeOrDuringRestriction =
            originalBedTimeRange != null && (!(calculatingDuringRestrictionEndDay
                    && now.get(Calendar.HOUR_OF_DAY) * 60 * 60 * 1000 +
                    now.get(Calendar.MINUTE) * 60 * 1000 +
                    now.get(Calendar.SECOND) * 1000 <= originalBedTimeRange.end))


        if (calculatingBeforeOrDuringRestriction) {
            val current = fClock.calendar()
            val todayBedtimeLimits = appRepo.getDayLimits(
                current.get(Calendar.DAY_OF_WEEK)
            )!!.blockedTimes
            // With exactly two ranges, the end becomes the second range's end. Example: 0..25200
            // and 79200..86399 give 79,200,000..86,399,000.
            if (todayBedtimeLimits != null && todayBedtimeLimits.size == 2) {
                originalBedTimeRange = BedTimeRange(
                    originalBedTimeRange!!.start,
                    appRepo.getDayLimits(
                        fClock.calendar().get(Calendar.DAY_OF_WEEK)
                    )!!.blockedTimes[1].end * 1000
                )
            }
        }
        // When tomorrow starts with a block at 0 and we are not in a block ending today, tonight's
        // start is joined to tomorrow's end, such as 79,200,000..25,200,000.
        return if (calculatingDuringRestrictionEndDay || !startsAtMidnightBlock(now) || originalBedTimeRange == null || bedTimeRangeForTomorrow == null) {
            originalBedTimeRange
        } else BedTimeRange(originalBedTimeRange.start, bedTimeRangeForTomorrow.end)
    }

    /**
     * Example: at 22:30 the next run is 00:01:00, so the delay is 5,460,000 ms. REPLACE drops any
     * pending run under the same name, and disabling cancels it by that name.
     */
    fun scheduleReset(enable: Boolean) {
        if (!enable) {
            WorkManager.getInstance().cancelUniqueWork(ACTION_RESET)
            return
        }
        val now = fClock.calendar()
        val nextDay = now.clone() as Calendar
        nextDay.add(Calendar.DAY_OF_YEAR, 1)
        nextDay.set(Calendar.HOUR_OF_DAY, 0)
        nextDay.set(Calendar.MINUTE, 1)
        nextDay.set(Calendar.SECOND, 0)
        nextDay.set(Calendar.MILLISECOND, 0)
        val delay = nextDay.timeInMillis - now.timeInMillis
        val job = OneTimeWorkRequestBuilder<ResetWorker>()
            .setInitialDelay(delay, TimeUnit.MILLISECONDS)
            .build()
        WorkManager.getInstance()
            .beginUniqueWork(ACTION_RESET, ExistingWorkPolicy.REPLACE, job)
            .enqueue()

        // When the job ends as FAILED or SUCCEEDED the next nightly run is queued; CANCELLED is
        // ignored, so cancelUniqueWork ends the chain.
        LiveDataUtils.observe(
            WorkManager.getInstance()
                .getWorkInfoByIdLiveData(job.id),
            this,
            Observer<WorkInfo?> { obj ->
                val info = obj ?: return@Observer
                val state = info.state
                if (state == WorkInfo.State.FAILED || state == WorkInfo.State.SUCCEEDED) {
                    scheduleReset(enable)
                }
            })

    }

    companion object {
        /**
         * One day in milliseconds, the cap for limit plus bonus.
         */
        private const val MAX_LIMIT = 86400000

        /**
         * Column of app_usage holding the usage timestamp.
         */
        private const val COL_TIMESTAMP = "c2"

        /**
         * Unique work name shared by scheduling and cancelling.
         */
        private const val ACTION_RESET = "action_reset_app_times"

        private val ENCODED_CHARS = charArrayOf(
            'T', '=', '\u00c5', '\u0099', '\u011c', '\u01cd', '\u0195', '\u0225',
            '\u02d4', '\u02bc', '\u032d', '\u03f0', '\u0380', '\u0421', '\u04ea'
        )

        private const val DECODE_KEY = 1752888176498376788L

        /**
         * Used as the log tag in toBedTimeRange.
         */
        private val TAG: String =
            decode('\u0000', 0, 15)

        // Restores a string kept XOR-encoded in ENCODED_CHARS
        private fun decode(seed: Char, offset: Int, length: Int): String {
            val chars = CharArray(length)
            var index = 0
            while (index < length) {
                chars[index] =
                    (ENCODED_CHARS[offset + index].code.toLong() xor (index * DECODE_KEY) xor seed.code.toLong()).toInt().toChar()
                ++index
            }
            return String(chars)
        }

        /** rangeLength and toBedTimeRange under the names the app-control view model uses. */
        @JvmStatic
        fun getDuration(timeLimit: BedTimeRange?): Int = rangeLength(timeLimit)

        @JvmStatic
        fun getBedTimeRange(limits: TimeLimitPolicy): BedTimeRange? = toBedTimeRange(limits)

        /**
         * The part of the day outside the range. Example: 79,200,000..25,200,000 gives 54,000,000
         * (15 h); 3,600,000..10,800,000 gives 79,200,000; null gives a full day.
         */
        @JvmStatic
        fun rangeLength(timeLimit: BedTimeRange?): Int {
            if (timeLimit == null) {
                return 86400000
            }
            return if (timeLimit.start <= timeLimit.end) 86400000 - (timeLimit.end - timeLimit.start) else timeLimit.start - timeLimit.end
        }

        /**
         * Seconds become milliseconds. One range maps as is; with two, the start comes from the
         * second and the end from the first, so 0..25200 and 79200..86399 give
         * 79,200,000..25,200,000. Other counts are logged and start at 0.
         */
        @JvmStatic
        internal fun toBedTimeRange(limits: TimeLimitPolicy): BedTimeRange? {
            val blockedRanges = limits.blockedTimes
            if (blockedRanges == null || blockedRanges.isEmpty()) {
                return null
            }
            val start: Int
            val b = blockedRanges.size
            start = if (b == 1) {
                blockedRanges[0].start
            } else if (b == 2) {
                blockedRanges[1].start
            } else {
                FileLogger.log(
                    "E",
                    TAG,
                    "Unsupported amount of blocked times:$b",
                    true
                )
                0
            }
            return BedTimeRange(start * 1000, blockedRanges[0].end * 1000)
        }
    }
}
