package app.core;

import org.json.JSONException;
import org.json.JSONObject;

/** Telemetry of the scanbox queries (TelemetryReport.scanbox). */
public final class ScanboxStats {
    public final ProviderRegistry totals = new ProviderRegistry();
    /** Upload sizes. */
    public final RttHistogram sizes = new RttHistogram();
    public final ErrorSummary errorSummary = new ErrorSummary();
    public final HttpStatusCounts returnCodes = new HttpStatusCounts();

    public final JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("total_queries", totals.totalQueries);
        json.put("tx_bytes", totals.txBytes);
        json.put("rx_bytes", totals.rxBytes);
        json.put("total_errors", totals.totalErrors);
        json.put("timeouts", totals.timeouts);
        json.put("skeleton_queries", totals.skeletonQueries);
        json.put("per_provider", totals.perProvider.toJson());
        json.put("size_hist", sizes.toJson());
        json.put("error_summary", errorSummary.toJson());
        json.put("return_codes", returnCodes.toJson());
        return json;
    }
}
