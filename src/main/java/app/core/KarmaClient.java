package app.core;

import java.util.ArrayList;
import java.util.List;

/** The karma SDK lookups of a scan. */
public final class KarmaClient {
    private KarmaClient() {
    }

    /** What the lookups of one scan cost (ScanRecord.karmaResult). */
    public static final class Result {
        public long queries;
        public long errors;
        public long initializationErrors;
        /** Query durations in milliseconds. */
        public final List<Long> samples = new ArrayList<>();
        public final List<Integer> errorCodes = new ArrayList<>();
    }
}
