package app.core;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds the tally of per-package cloud lookups that a scan made (ScanRecord.eventTally).
 */
public final class BrowserPackageFilter {

    private BrowserPackageFilter() {
    }

    /**
     * How many lookups ended with each outcome code and the amount they reported.
     */
    public static final class EventTally {
        public final Map<Integer, Long> counts = new HashMap<>();
        public final Map<Integer, Long> amounts = new HashMap<>();

        public EventTally(int code, long amount) {
            add(code, amount);
        }

        public final void add(int code, long amount) {
            Long count = counts.get(code);
            counts.put(code, count == null ? 1L : count + 1L);
            Long sum = amounts.get(code);
            amounts.put(code, sum == null ? amount : sum + amount);
        }
    }
}
