/*
 * Extends the call statistics with one scan event, a separate copy of the verdict list and a
 * confirmed count. Wall and CPU times feed the inherited totals, and on success the timestamp
 * becomes the single sample.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;

public final class ScanResult extends CallStats
{
    public final List<ScanModel.ScanEvent> events = new ArrayList<ScanModel.ScanEvent>();
    public final List<Integer> verdicts;
    public long confirmed;

    public ScanResult(Outcome outcome, long wallNs, long cpuNs,
        long timestamp, ScanModel.ScanEvent event,
        List<Integer> verdictList, final boolean confirmed) {
        super(outcome, wallNs, cpuNs, timestamp);

        this.events.add(event);
        this.verdicts = new ArrayList<Integer>();
        this.verdicts.addAll(verdictList);
        // Confirmed is 1 only for a confirmed successful scan, otherwise 0.
        this.confirmed = 0;
        if(confirmed && outcome == Outcome.SUCCESS)
            this.confirmed = 1;
    }

}
