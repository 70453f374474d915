package app.core;

import org.json.JSONObject;

/** Turns the protection log on or off, or clears it. */
public final class ProtectionLogRequest {
    private final VpnController$15 request;

    public ProtectionLogRequest(String url, JSONObject params, VpnController.JsonCallback callback) {
        this.request = new VpnController$15(url, params, callback);
    }

    public boolean execute(RequestQueueDispatcher queue, String requestTag, int flags) {
        return request.submit(queue, requestTag, flags);
    }
}
