/*
 * Orders scan records by ascending timestamp, so that sorting puts the oldest first; comparing
 * boxed `Long` values avoids the overflow that subtraction could cause.
 */
package app.core;

import com.telteno.ucf.appcontrol.ResetWorker;

import java.util.Comparator;

final class TimestampComparator implements Comparator<ResetWorker.ScanRecord> {
    @Override
    public int compare(ResetWorker.ScanRecord first, ResetWorker.ScanRecord second) {
        Long timestamp1 = first.timestamp;
        Long timestamp2 = second.timestamp;
        return timestamp1.compareTo(timestamp2);
    }
}
