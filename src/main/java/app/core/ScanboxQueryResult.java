package app.core;

import java.util.ArrayList;
import java.util.List;

/** What the scanbox queries of one scan cost and how they ended (ScanRecord.scanboxResult). */
public final class ScanboxQueryResult {
    public long totalQueries;
    public long txBytes;
    public long rxBytes;
    public long totalErrors;
    public long timeouts;
    public long skeletonQueries;
    /** The providers that were asked, one entry a query. */
    public final List<String> providers = new ArrayList<>();
    /** Upload sizes in bytes. */
    public final List<Long> samples = new ArrayList<>();
    public final List<ErrorSummary.Kind> errors = new ArrayList<>();
    public final List<Integer> statusCodes = new ArrayList<>();
}
