package app.core;

import java.util.ArrayList;
import java.util.List;

/** What the local reputation queries of one scan cost (ScanRecord.lorspResult). */
public final class LorspQueryStats {
    public long queries;
    public long txBytes;
    public long rxBytes;
    public long errors;
    public long timeouts;
    /** Query durations in milliseconds. */
    public final List<Long> samples = new ArrayList<>();
}
