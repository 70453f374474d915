package app.core;

import java.util.Map;
import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;

/** Query totals of the scanbox and its queries per provider (ScanboxStats.totals). */
public final class ProviderRegistry {
    public long totalQueries;
    public long txBytes;
    public long rxBytes;
    public long totalErrors;
    public long timeouts;
    public long skeletonQueries;
    public final PerProvider perProvider = new PerProvider();

    /** Queries counted under the provider's name. */
    public static final class PerProvider {
        private final Map<String, Long> queries = new TreeMap<>();

        public final void record(ScanboxQueryResult result) {
            for (String provider : result.providers) {
                add(provider, 1L);
            }
        }

        public final void merge(PerProvider other) {
            for (Map.Entry<String, Long> entry : other.queries.entrySet()) {
                add(entry.getKey(), entry.getValue());
            }
        }

        public final JSONObject toJson() throws JSONException {
            JSONObject json = new JSONObject();
            for (Map.Entry<String, Long> entry : queries.entrySet()) {
                json.put(entry.getKey(), entry.getValue().longValue());
            }
            return json;
        }

        private void add(String provider, long count) {
            Long current = queries.get(provider);
            queries.put(provider, current == null ? count : current + count);
        }
    }
}
