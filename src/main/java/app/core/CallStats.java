/*
 * Accumulates per-call statistics. Every recorded call adds its two values to running totals and
 * raises the count. The outcome then decides whether the call's samples are kept (success) or only
 * the error or timeout counter rises. Both constructors record a first call, so a new instance
 * never has a zero count.
 */
package app.core;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CallStats
{
    public final List<Long> samples = new ArrayList<Long>();
    public long totalFirst;
    public long totalSecond;
    public long count;
    public long errorCount;
    public long timeoutCount;

    public enum Outcome {
        SUCCESS,
        ERROR,
        TIMEOUT
    }

    public CallStats(Outcome outcome, long first, long second, long sampleValue) {
        // Wraps the single value in a mutable list so both constructors can share record.
        this.record(outcome, first, second, new ArrayList<Long>(Arrays.asList(sampleValue)));
    }

    public CallStats(Outcome outcome, long first, long second, List<Long> sampleValue) {
        this.record(outcome, first, second, sampleValue);
    }

    public final void record(Outcome outcome, long first, long second, List<Long> sampleValue) {
        totalFirst += first;
        totalSecond += second;
        count += 1;
        switch(outcome) {
        case SUCCESS:
            samples.addAll(sampleValue);
            break;

        case ERROR:
            errorCount += 1;
            break;

        case TIMEOUT:
            timeoutCount += 1;
        }
    }

}
