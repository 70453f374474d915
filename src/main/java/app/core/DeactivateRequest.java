package app.core;

import org.json.JSONObject;

/** The deactivation request of the VPN subscription. */
public final class DeactivateRequest {
    private final VpnController$18 request;

    public DeactivateRequest(VpnController controller, String url, JSONObject body, VpnController.ResultCallback callback) {
        this.request = new VpnController$18(controller, url, body, callback);
    }

    public boolean execute(RequestQueueDispatcher queue, String requestTag, int flags) {
        return request.submit(queue, requestTag, flags);
    }
}
