/*
 * Immutable start and end pair of bed time values, each held under two field names; equality,
 * hashing and text use startTime and endTime only.
 */
package app.core;

public final class BedTimeRange {
    public final int endTime;
    public final int startTime;
    /** startTime and endTime under the names the time limiter and the recap screen use. */
    public final int start;
    public final int end;

    @Override
    public String toString() {
        return "BedTimeRange(startTime=" + this.startTime + ", endTime=" + this.endTime + ")";
    }

    @Override
    public int hashCode() {
        // Order matters: (1, 2) hashes to 1 * 31 + 2 = 33, while (2, 1) gives 63.
        return this.startTime * 31 + this.endTime;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof BedTimeRange) {
                BedTimeRange range = (BedTimeRange)other;
                if (this.startTime == range.startTime && this.endTime == range.endTime) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public BedTimeRange(int startTime, int endTime) {
        this.startTime = startTime;
        this.endTime = endTime;
        // start and end are final and set from the same arguments, so they always equal startTime
        // and endTime.
        this.start = startTime;
        this.end = endTime;
    }
}
