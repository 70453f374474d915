package app.core;

/** Fetches one batch of protection log data, starting after the given sequence number. */
public final class ProtectionLogDataRequest {
    private final VpnController$12 request;

    public ProtectionLogDataRequest(String url, VpnController.ResultHandler handler, long next) {
        this.request = new VpnController$12(url, handler, next);
    }

    public boolean execute(RequestQueueDispatcher queue, String requestTag, int flags) {
        return request.submit(queue, requestTag, flags);
    }
}
