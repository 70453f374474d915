package app.core;

import org.json.JSONException;
import org.json.JSONObject;

/** Telemetry of the "mind" reputation queries (TelemetryReport.mind). */
public final class MindStats {
    /** Query and traffic counters. */
    public final ClientStats write = new ClientStats();
    /** Query durations. */
    public final RttHistogram IconCompatParcelizer = new RttHistogram();
    /** Failures by kind. */
    public final FailureStats MediaBrowserCompat$CustomActionResultReceiver = new FailureStats();
    /** HTTP return codes. */
    public final CodeCounts read = new CodeCounts();

    public final JSONObject write() throws JSONException {
        JSONObject json = write.toJson();
        json.put("rtt_hist", IconCompatParcelizer.toJson());
        json.put("error_summary", MediaBrowserCompat$CustomActionResultReceiver.toJson());
        json.put("return_codes", read.toJson());
        return json;
    }

    /** The same JSON as write(), under the name the telemetry upload calls. */
    public final JSONObject toJson() throws JSONException {
        return write();
    }
}
