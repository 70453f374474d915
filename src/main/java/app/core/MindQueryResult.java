package app.core;

import java.util.ArrayList;
import java.util.List;

/** What the "mind" queries of one scan cost and how they failed (ScanRecord.mindResult). */
public final class MindQueryResult {
    public long totalQueries;
    public long txBytes;
    public long rxBytes;
    public long totalErrors;
    public long timeouts;
    public long skeletonQueries;
    /** Query durations in milliseconds. */
    public final List<Long> samples = new ArrayList<>();
    public final List<MindClient.Error> errorKinds = new ArrayList<>();
    public final List<Integer> statusCodes = new ArrayList<>();
    public final List<MindClient.MalformedReply> malformedReplies = new ArrayList<>();
}
