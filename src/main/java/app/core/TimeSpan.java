/*
 * Holds a duration in milliseconds, orders spans by that value and prints it with a fixed label.
 */
package app.core;

public final class TimeSpan implements Comparable {
    public long milliseconds;

    @Override
    public final int compareTo(Object obj) {
        long value = milliseconds;
        // A non-TimeSpan argument throws ClassCastException here.
        long otherValue = ((TimeSpan) obj).milliseconds;
        // Explicit comparisons avoid the overflow that subtracting two longs could cause.
        if (value > otherValue) {
            return 1;
        }
        if (value < otherValue) {
            return -1;
        }
        return 0;
    }

    public TimeSpan() {
        this.milliseconds = 0L;
    }

    public TimeSpan(long j) {
        this.milliseconds = j;
    }

    // one day minus one second
    public TimeSpan(byte unused) {
        // 86,399,000 ms is 86,399 s, which is 23:59:59.
        this.milliseconds = 86399000L;
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("TimeSpan = ");
        stringBuilder.append(Long.toString(this.milliseconds));
        // No space precedes the unit, so 5000 prints as "TimeSpan = 5000milliseconds".
        stringBuilder.append("milliseconds");
        return stringBuilder.toString();
    }
}
