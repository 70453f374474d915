package app.core;

import org.json.JSONException;
import org.json.JSONObject;

/** The doorman (authentication and token service) queries. */
public final class Doorman {
    private Doorman() {
    }

    /** Telemetry of the doorman queries (TelemetryReport.doorman). */
    public static final class Stats {
        public long queries;
        public long timeouts;
        public long errors;
        public long code200;
        public long code400;
        public long code401;
        public long code403;
        public long code429;
        public long code5xx;
        public long codeOther;
        public long socketTimeoutExceptions;
        public long socketExceptions;
        public long endOfFileExceptions;
        public long keyManagementExceptions;
        public long noSuchAlgorithmExceptions;
        public long certificateExceptions;
        public long nullPointerExceptions;
        public long otherExceptions;

        public final JSONObject toJson() throws JSONException {
            JSONObject json = new JSONObject();
            json.put("queries", queries);
            json.put("timeouts", timeouts);
            json.put("errors", errors);
            JSONObject codes = new JSONObject();
            codes.put("200", code200);
            codes.put("400", code400);
            codes.put("401", code401);
            codes.put("403", code403);
            codes.put("429", code429);
            codes.put("5xx", code5xx);
            codes.put("other", codeOther);
            json.put("return_codes", codes);
            JSONObject exceptions = new JSONObject();
            exceptions.put("socket_timeout_exceptions", socketTimeoutExceptions);
            exceptions.put("socket_exceptions", socketExceptions);
            exceptions.put("end_of_file_exceptions", endOfFileExceptions);
            exceptions.put("key_management_exceptions", keyManagementExceptions);
            exceptions.put("no_such_algorithm_exceptions", noSuchAlgorithmExceptions);
            exceptions.put("certificate_exceptions", certificateExceptions);
            exceptions.put("nullpointer_exceptions", nullPointerExceptions);
            exceptions.put("other_exceptions", otherExceptions);
            json.put("query_exceptions", exceptions);
            return json;
        }
    }
}
