/*
 * Date and time helpers: adding and subtracting spans, whole-day counts, same-day checks, parsing
 * dates and "hour:minute" times, formatting, and the system clock's offset to a real time.
 * daysBetween calls millisBetween, which asks dstOffsetDiff for a daylight-saving correction and
 * adds it to the raw millisecond difference before days are taken. Many methods also step the
 * static counters stateA and stateB, which every call and thread shares with no synchronization.
 * Several methods also pass values through the private decodeChars helper and discard its result.
 */
package app.core;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.text.format.Time;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public final class DateTimeUtils {
    // Counters stepped on every call; their parity picks the branches below
    private static int stateA = 0;
    private static int stateB = 1;
    /**
     * Subtracted from every decoded char in decodeChars after the offset is added.
     */
    private static int charOffset = 17;

    public static Date addSpan(Date baseDate, TimeSpan span) {
        // Adds the span's milliseconds to the base instant, so a base of 1000 ms plus a 500 ms
        // span gives 1500 ms; a negative span moves the date back.
        Date result = new Date(baseDate.getTime() + span.milliseconds);
        int step = stateB + 75;
        stateA = step % 128;
        if (step % 2 == 0) {
            return result;
        }
        // throws NullPointerException
        ((DateTimeUtils) null).hashCode();
        return result;
    }

    /**
     * Whole days from start to end. A missing start (no scan yet) counts from the epoch.
     */
    public static int difference(Date start, Date end) {
        long startMillis = start != null ? start.getTime() : 0L;
        // Integer division truncates toward zero, so 1.9 days gives 1 and -1.5 days gives -1.
        // There is no daylight-saving correction, so a 23-hour day across a clock change counts as
        // 0. A null end throws NullPointerException.
        return (int) ((end.getTime() - startMillis) / 86400000L);
    }

    /**
     * The offset of the system clock to the given real (NTP) time, as the time offset store keeps
     * it (CURRENT_SYSTEM_TIME_OFFSET_TO_REAL_TIME): NtpClock adds it to the system time.
     */
    public static long toRealTime(long realTime) {
        // If the real time is 10000 and the system clock reads 9000, the result is 1000; adding it
        // back to the system time gives the real time.
        return realTime - System.currentTimeMillis();
    }

    public static TimeSpan diffSpan(Date end, Date start) {
        // The span is negative when start is later than end.
        TimeSpan time = new TimeSpan(end.getTime() - start.getTime());
        int step = stateA + 101;
        stateB = step % 128;
        return time;
    }

    public static boolean isSameDay(Date day1, Date day2) {
        Calendar calendar1 = Calendar.getInstance();
        calendar1.setTime(day1);
        Calendar calendar2 = Calendar.getInstance();
        calendar2.setTime(day2);
        boolean sameDay;
        // Year and month must both match before the day of month is compared. All fields come from
        // the default time zone through Calendar.getInstance.
        if (calendar1.get(Calendar.YEAR) == calendar2.get(Calendar.YEAR)
                && calendar1.get(Calendar.MONTH) == calendar2.get(Calendar.MONTH)) {
            int step = stateB + 103;
            stateA = step % 128;
            sameDay = calendar1.get(Calendar.DAY_OF_MONTH) == calendar2.get(Calendar.DAY_OF_MONTH);
        } else {
            sameDay = false;
        }
        int next = stateB + 93;
        stateA = next % 128;
        if (next % 2 != 0) {
            // throws NullPointerException
            ((DateTimeUtils) null).hashCode();
        }
        return sameDay;
    }

    public static Date parseDate(String dateStr, String format) {
        int step = stateB + 107;
        stateA = step % 128;
        if (step % 2 != 0) {
            // throws ArithmeticException
            int trap = 59 / 0;
        }
        // A null or empty string is not parsed and ends at the null return below.
        if (dateStr != null && dateStr.length() != 0) {
            try {
                // A new formatter is built on each call because SimpleDateFormat instances are not
                // safe to share between threads. The default locale affects how month and day
                // names are read.
                SimpleDateFormat sdf = new SimpleDateFormat(
                        format, Locale.getDefault());
                // DateFormat.parse(String) starts at the beginning and can stop early, so trailing
                // text after a valid date is ignored. Text that cannot be parsed throws
                // ParseException, and the method then returns null.
                return sdf.parse(dateStr);
            } catch (ParseException e) {
                decodeChars((ViewConfiguration.getMaximumFlingVelocity() >> 16)
                        + 8, 118 - (android.os.Process.myTid() >> 22),
                        (ViewConfiguration.getDoubleTapTimeout() >> 16) + 9,
                        new char[]{}, true).intern();
            }
        }

        step = stateA + 95;
        stateB = step % 128;
        if (step % 2 == 0) {
            // throws NullPointerException
            int length = ((Object[]) null).length;
        }
        return null;
    }

    public static Time parseTime(String time) {
        int step = stateB + 29;
        stateA = step % 128;
        if (step % 2 != 0) {
            // throws ArithmeticException
            int trap = 2 / 0;
        }
        if (time == null) {
            step = stateB + 7;
            stateA = step % 128;
            return null;
        }
        // "9:30" splits into ["9", "30"]. In "9:30:15" the seconds are ignored. "930" has one part
        // and returns null.
        String[] parts = time.split(":");
        if (parts.length < 2) {
            return null;
        }
        // Only hour and minute are set; the other Time fields keep their defaults.
        Time t = new Time();
        try {
            t.hour = Integer.parseInt(parts[0]);
            t.minute = Integer.parseInt(parts[1]);
            boolean inRange = false;
            // Hours above 23 are always out of range. The minute limit depends on the counter's
            // parity.
            if (t.hour <= 23) {
                step = stateA + 27;
                stateB = step % 128;
                if (step % 2 == 0) {
                    inRange = t.minute <= 120;
                } else {
                    inRange = t.minute <= 59;
                }
            }
            if (!inRange) {
                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                decodeChars((complexToFraction > 0.0F ? 1
                        : complexToFraction == 0.0F ? 0 : -1) + 8, 118 - TextUtils.indexOf("", "", 0),
                        9 - Drawable.resolveOpacity(0, 0),
                        new char[]{}, true).intern();
                // Out-of-range values wrap instead of being rejected. For example, "25:70" gives
                // hour 25 % 24 = 1 and minute 70 % 60 = 10.
                t.hour %= 24;
                t.minute %= 60;

                step = stateA + 43;
                stateB = step % 128;
            }
            // Java's % keeps the sign, so negative input stays negative after wrapping and returns
            // null. For example, "-1:30" passes the range check but fails here.
            if (t.hour >= 0 && t.minute >= 0) {
                return t;
            }
        } catch (NumberFormatException e) {
            // not a number: fall through to null
        }
        step = stateB + 107;
        stateA = step % 128;
        if (step % 2 != 0) {
            // throws NullPointerException
            int length = ((Object[]) null).length;
        }
        return null;
    }

    public static boolean isEpoch(Date input) {
        int step = stateA + 99;
        stateB = step % 128;
        // A null date and the epoch instant (0 ms) both count as epoch.
        if (input != null && !new Date(0L).equals(input)) {
            step = stateA + 23;
            stateB = step % 128;
            return false;
        }
        return true;
    }

    private static long dstOffsetDiff(Calendar from, Calendar to) {
        int step = stateB + 35;
        stateA = step % 128;
        TimeZone tz = TimeZone.getDefault();
        // In a zone without daylight saving, no correction is needed.
        if (!tz.useDaylightTime()) {
            return 0L;
        }
        boolean fromDT = tz.inDaylightTime(from.getTime());
        boolean toDT = tz.inDaylightTime(to.getTime());
        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
        int shift = (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 7;
        int offset = Color.argb(0, 0, 0, 0) + 118;
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        decodeChars(shift, offset,
                10 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1),
                new char[]{}, true).intern();

        // When both instants are on the same side of a clock change, the raw difference is already
        // in wall-clock terms.
        if (fromDT == toDT) {
            step = stateA + 71;
            stateB = step % 128;
            if (step % 2 == 0) {
                // throws ArithmeticException
                int trap = 96 / 0;
            }
            return 0L;
        }
        long dstOnly;
        // Going from daylight to standard time, elapsed milliseconds run one saving longer than
        // the wall clock, so the saving is subtracted. For example, midnight before a one-hour
        // fall-back to the next midnight is 25 h elapsed, minus 1 h gives 24 h. The opposite
        // transition adds the saving.
        if (fromDT) {
            step = stateA + 67;
            stateB = step % 128;
            dstOnly = -tz.getDSTSavings();
        } else {
            dstOnly = tz.getDSTSavings();
        }
        step = stateA + 81;
        stateB = step % 128;
        return dstOnly;
    }

    public static int daysBetween(Date date1, Date date2) {
        int step = stateA + 19;
        stateB = step % 128;
        Calendar cal1 = Calendar.getInstance();
        cal1.setTime(date1);
        Calendar cal2 = Calendar.getInstance();
        cal2.setTime(date2);
        long millis = millisBetween(cal1, cal2);
        // The millisecond count becomes fractional days; the int cast below truncates it, so 24 h
        // minus 1 ms gives 0.
        double result = millis / 1000.0 / 60 / 60 / 24;
        decodeChars(KeyEvent.getDeadChar(0, 0) + 8,
                (ViewConfiguration.getDoubleTapTimeout() >> 16) + 118, 8 - TextUtils.indexOf("", '0', 0),
                new char[]{}, true).intern();

        int dayValue = (int) result;

        step = stateA + 113;
        stateB = step % 128;
        return dayValue;
    }

    /** The date in the default date format of the device's locale and time zone. */
    public static String format(Date date) {
        // getDateInstance uses the default locale's date style and the default time zone.
        return DateFormat.getDateInstance().format(date);
    }

    public static String formatUtcDate(Date date) {
        int step = stateA + 117;
        stateB = step % 128;
        // With the formatter in UTC, the calendar date shown is the UTC one. For example, 01:00
        // local time in a UTC+2 zone prints as the previous day.
        TimeZone utc = TimeZone.getTimeZone("UTC");
        DateFormat df = DateFormat.getDateInstance();
        df.setTimeZone(utc);
        String formatted = df.format(date);
        if (step % 2 == 0) {
            // throws ArithmeticException
            int trap = 90 / 0;
        }
        step = stateA + 77;
        stateB = step % 128;
        return formatted;
    }

    public static long millisBetween(Calendar start, Calendar end) {
        int step = stateA + 67;
        stateB = step % 128;
        long dstOffset = dstOffsetDiff(start, end);
        double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        decodeChars((convertQuartSecToDecDegrees > 0.0 ? 1
                : convertQuartSecToDecDegrees == 0.0 ? 0 : -1) + 8, TextUtils.indexOf("", '0', 0) + 119,
                9 - Color.green(0),
                new char[]{}, true).intern();

        // The result is positive when end is later. The daylight-saving correction keeps whole
        // days at a multiple of 24 h in wall-clock terms.
        long offset = dstOffset + end.getTimeInMillis() - start.getTimeInMillis();
        decodeChars((ViewConfiguration.getKeyRepeatDelay() >> 16) + 8,
                118 - (ViewConfiguration.getKeyRepeatDelay() >> 16), View.MeasureSpec.getMode(0) + 9,
                new char[]{}, true).intern();

        step = stateA + 59;
        stateB = step % 128;
        return offset;
    }

    public static long sinceMillis(long millis) {
        // The Date only carries the millisecond value into inputDate's calendar.
        Date date = new Date();

        date.setTime(millis);
        Calendar currentDate = Calendar.getInstance();
        Calendar inputDate = Calendar.getInstance();

        inputDate.setTime(date);
        // The difference is the input time minus now, so past times give negative values and
        // future times positive ones.
        long diff = millisBetween(currentDate, inputDate);
        int step = stateA + 81;
        stateB = step % 128;
        if (step % 2 == 0) {
            // throws NullPointerException
            ((DateTimeUtils) null).hashCode();
        }
        return diff;
    }

    /**
     * Each char becomes values[k] + offset - charOffset. The array is then rotated left by shift
     * and, when the flag is set, reversed.
     */
    private static String decodeChars(int shift, int offset, int length, char[] values, boolean isEncodedFlag) {
        int step = stateA + 103;
        stateB = step % 128;
        char[] ecnodedValueArray = new char[length];
        // The first index depends on the counter's parity; when it starts at 1, slot 0 stays '\0'.
        int k = step % 2 == 0 ? 1 : 0;
        for (; k < length; k++) {
            ecnodedValueArray[k] = (char) (values[k] + offset);
            ecnodedValueArray[k] -= charOffset;
        }
        // Rotate left by shift
        if (shift > 0) {
            step = stateA + 75;
            stateB = step % 128;
            char[] rightShiftTemp = new char[length];
            System.arraycopy(ecnodedValueArray, 0, rightShiftTemp, 0, length);
            // The chars from index shift onward move to the front, and the first shift chars move
            // to the end. With length 4 and shift 1, "abcd" becomes "bcda".
            System.arraycopy(rightShiftTemp, 0, ecnodedValueArray, length - shift, shift);
            System.arraycopy(rightShiftTemp, shift, ecnodedValueArray, 0, length - shift);
        }
        // Reverse the characters
        if (isEncodedFlag) {
            step = stateB + 31;
            stateA = step % 128;
            char[] encodedValueArray = new char[length];
            int index = step % 2 == 0 ? 1 : 0;
            while (index < length) {
                step = stateB + 47;
                stateA = step % 128;
                if (step % 2 != 0) {
                    encodedValueArray[index] = ecnodedValueArray[length * index * 1];
                    index += 108;
                    continue;
                }
                // Slot i takes the char from the mirrored position, length - i - 1, which reverses
                // the array.
                encodedValueArray[index] = ecnodedValueArray[length - index - 1];
                index++;
            }
            ecnodedValueArray = encodedValueArray;
        }
        return new String(ecnodedValueArray);
    }

}
