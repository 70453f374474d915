package app.core;

import java.util.HashMap;

/**
 * Points the analytics events at the endpoint that the doorman services name. The endpoint, its
 * headers and its query parameters go on to UpstreamApi.configure, with no socket factory of its
 * own.
 */
final class RequestSender {
    private RequestSender() {
    }

    /**
     * The status type that UpstreamApi.addStatus writes into an event as status.type (its
     * toString). No caller names a status yet.
     */
    enum Status {
    }

    /**
     * A null url leaves the endpoint unchanged, as UpstreamApi.configure does.
     */
    static void send(String url, HashMap<String, String> headers, HashMap<String, String> params) {
        UpstreamApi.configure(url, headers, params, null);
    }
}
