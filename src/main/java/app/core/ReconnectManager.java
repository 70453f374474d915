package app.core;

import com.android.volley.Request;

/**
 * The texts the request queues log about a request, and the listener of a reconnect attempt.
 */
final class ReconnectManager {
    private ReconnectManager() {
    }

    /** Told whether a reconnect attempt succeeded. */
    interface Callback {
        void onReconnectResult(boolean result);
    }

    /** The request's tag, with its retry count when withRetries is set and it was retried. */
    static String describe(Request<?> request, boolean withRetries) {
        return ApiRequestQueue.describe(request, withRetries);
    }

    /** The request's tag with its retry count, for a request whose response was delivered. */
    static String summarize(Request<?> request) {
        return ApiRequestQueue.describe(request, true);
    }
}
