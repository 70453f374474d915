package app.core;

import android.util.Log;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * An ErrorData object encapsulates details about an error that occurred during
 * program execution, or meant to be reported for other purposes.
 */
public final class ErrorData {
    public enum ErrorCategory {
        CRASH,
        @Deprecated NETWORK,
        @Deprecated MEMORY,
        @Deprecated DISK,
        @Deprecated PERMISSION,
        @Deprecated USER,
        OTHER,
        FATAL,
        MAJOR,
        NORMAL,
        MINOR;

        @Override
        public String toString() {
            // Locale.US keeps "PERMISSION" from lowercasing with a dotless ı under a Turkish
            // default locale. The JSON gets "fatal", "crash" and so on.
            return super.toString().toLowerCase(Locale.US);
        }
    }

    final JSONObject json = new JSONObject();
    /**
     * The same object as json: the error as it goes into an event's "error" field.
     */
    final JSONObject message = json;

    /**
     * Creates a new non-crash ErrorData object with the specified identifying information.
     * @param reason A user-readable error reason.
     * @param code An identifier for the error within the specified category. If null, this
     *             specifier is omitted.
     * @param category The ErrorCategory for this error.
     */
    public ErrorData(String reason, String code, ErrorCategory category) {
        // category must be non-null, since toString is called on it directly.
        populate(reason, code, category.toString(), null, null);
    }

    /**
     * Creates a new non-crash ErrorData object with the specified identifying information.
     * @param reason A user-readable error reason.
     * @param code An identifier for the error within the specified category. If null, this
     *             specifier is omitted.
     * @param category The ErrorCategory for this error.
     * @param errorMessage A technical error message, if applicable. If null, this specifier is omitted.
     * @param stacktrace A stack trace representing the error. If null, this specifier is omitted.
     */
    public ErrorData(String reason, String code, ErrorCategory category, String errorMessage, String stacktrace) {
        populate(reason, code, category.toString(), errorMessage, stacktrace);
    }

    /**
     * Creates a new crash ErrorData object with the specified identifying information.
     * @param reason A user-readable error reason.
     * @param t The Throwable object associated with the crash; its class name, text and stack
     *          trace are recorded.
     */
    public ErrorData(String reason, Throwable t) {
        // No category is passed, so crash data has no "category" key. code is the exception class
        // name, e.g. "java.lang.IllegalStateException".
        populate(reason,
                t.getClass().getName(), null,
                t.toString(),
                Log.getStackTraceString(t));
    }

    private void populate(String reason, String code, String category, String message, String stacktrace) {

        // A missing reason is logged with a stack trace pointing at the caller, then replaced by
        // an empty string so "reason" is always present.
        if (reason == null) {
            PipelineLog.error("Upstream.ErrorData", "ErrorData is missing mandatory 'reason' field!");
            PipelineLog.error("Upstream.ErrorData", Log.getStackTraceString(new Exception("ErrorData is missing mandatory field 'reason'!")));
            reason = "";
        }

        try {
            json.put("reason", reason);

            // Optional fields are added only when non-null. Absent values are omitted rather than
            // written as JSON null.
            if (code != null) {
                json.put("code", code);
            }

            if (category != null) {
                json.put("category", category);
            }

            if (message != null) {
                json.put("message", message);
            }

            if (stacktrace != null) {
                json.put("stack_trace", stacktrace);
            }
        } catch (JSONException e) {
            // A failed put is only printed. The object keeps whatever keys were added before it.
            e.printStackTrace();
        }
    }
}
