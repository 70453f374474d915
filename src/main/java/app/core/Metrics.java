/*
 * Turns metric readings into JSON objects: a Counter gives its name, value and period bounds, a
 * Gauge gives its name, a map of values and the moment it was taken. Each toJson builds a new
 * object on every call and reports any JSONException through PipelineLog instead of throwing, so a
 * caller can get back a partly filled object.
 */
package app.core;

import android.util.Log;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class Metrics {
    public static final class Counter {
        private String name;
        private double value;
        private long periodStart;
        private long periodEnd;

        public final JSONObject toJson() {
            JSONObject metric = new JSONObject();
            try {
                metric.put("name", name);
                // JSONObject rejects NaN and infinite doubles with a JSONException, which lands in
                // the catch below and leaves out this key and both period keys.
                metric.put("value", value);
                metric.put("period_start", periodStart);
                metric.put("period_end", periodEnd);
            } catch (JSONException e) {
                PipelineLog.error("Upstream.UpstreamMetric.Counter", e.toString());
                PipelineLog.error("Upstream.UpstreamMetric.Counter", Log.getStackTraceString(e));
            }
            return metric;
        }
    }

    public static final class Gauge {
        private final String name;
        private final JSONObject value;
        private final long timestamp;

        public Gauge(String name, Map value) {
            // The reading is stamped with the current wall-clock time in milliseconds.
            this(name, value, System.currentTimeMillis());
        }

        private Gauge(String name, Map value, long timestamp) {
            this.name = name;
            // The map's entries are copied into a new JSONObject here, so later changes to the
            // caller's map do not show up in toJson.
            this.value = new JSONObject(value);
            this.timestamp = timestamp;
        }

        public final JSONObject toJson() {
            JSONObject metric = new JSONObject();
            try {
                metric.put("name", name);
                metric.put("value", value);
                metric.put("timestamp", timestamp);
            } catch (JSONException e) {
                PipelineLog.error("Upstream.UpstreamMetric.Gauge", e.toString());
                PipelineLog.error("Upstream.UpstreamMetric.Gauge", Log.getStackTraceString(e));
            }
            return metric;
        }
    }
}
