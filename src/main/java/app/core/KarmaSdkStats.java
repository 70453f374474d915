package app.core;

import org.json.JSONException;
import org.json.JSONObject;

/** Telemetry of the karma SDK lookups (TelemetryReport.karmaSdk). */
public final class KarmaSdkStats {
    /** Files scanned. */
    public long IconCompatParcelizer;
    /** Queries. */
    public long write;
    /** Errors. */
    public long MediaBrowserCompat$CustomActionResultReceiver;
    /** Initialisation errors. */
    public long RemoteActionCompatParcelizer;
    /** Query durations. */
    public final RttHistogram MediaBrowserCompat$SearchResultReceiver = new RttHistogram();
    /** Error codes. */
    public final CodeCounts read = new CodeCounts();

    public final JSONObject read() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("files_scanned", IconCompatParcelizer);
        json.put("queries", write);
        json.put("errors", MediaBrowserCompat$CustomActionResultReceiver);
        json.put("initialization_errors", RemoteActionCompatParcelizer);
        json.put("rtt_hist", MediaBrowserCompat$SearchResultReceiver.toJson());
        json.put("error_codes", read.toJson());
        return json;
    }

    /** The same JSON as read(), under the name the telemetry upload calls. */
    public final JSONObject toJson() throws JSONException {
        return read();
    }
}
