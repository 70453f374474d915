package app.core;

import java.util.ArrayList;
import java.util.List;

/**
 * Request statistics of a scan, summed over the reputation and authentication calls it made.
 */
public final class ScanTimings {

    private ScanTimings() {
    }

    /**
     * The figures in the order DoormanAuthClient.copyStatsTo and ScanRecord.recordTimings pass
     * them; add sums them and appends the status codes.
     */
    public static final class Totals {
        public final List<Integer> statusCodes = new ArrayList<>();
        public long requests;
        public long cached;
        public long errors;
        public long bytesIn;
        public long reserved1;
        public long bytesOut;
        public long durationMs;
        public long files;
        public long reserved2;
        public long scanned;
        public long threats;

        public Totals(List<Integer> statusCodes, long requests, long cached, long errors, long bytesIn,
                      long reserved1, long bytesOut, long durationMs, long files, long reserved2,
                      long scanned, long threats) {
            add(statusCodes, requests, cached, errors, bytesIn, reserved1, bytesOut, durationMs, files,
                    reserved2, scanned, threats);
        }

        public final void add(List<Integer> statusCodes, long requests, long cached, long errors, long bytesIn,
                              long reserved1, long bytesOut, long durationMs, long files, long reserved2,
                              long scanned, long threats) {
            if (statusCodes != null) {
                this.statusCodes.addAll(statusCodes);
            }
            this.requests += requests;
            this.cached += cached;
            this.errors += errors;
            this.bytesIn += bytesIn;
            this.reserved1 += reserved1;
            this.bytesOut += bytesOut;
            this.durationMs += durationMs;
            this.files += files;
            this.reserved2 += reserved2;
            this.scanned += scanned;
            this.threats += threats;
        }
    }
}
