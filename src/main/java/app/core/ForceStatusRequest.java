package app.core;

import com.telteno.vpn.sdk.FSVpn;

/** A forced client status request's callback: tells the SDK caller how the request finished. */
public final class ForceStatusRequest implements VpnController.StatusCallback {
    private final VpnController.StatusCallback callback;

    public ForceStatusRequest(FSVpn.NetworkRequestCallback callback) {
        this.callback = new VpnController$17(callback);
    }

    @Override
    public void onSuccess() {
        callback.onSuccess();
    }

    @Override
    public void onError(VolleyErrorResult error) {
        callback.onError(error);
    }
}
