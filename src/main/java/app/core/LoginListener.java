/*
 * Reports a management outcome to an optional ResultCallback and then removes itself from the
 * controller. Errors always reach the callback as ErrorCode.RequestFailed; the flag and reason are
 * not passed on.
 */
package app.core;

final class LoginListener implements ProfileSettings.ManagementListener {
    private VpnController controller;
    private VpnController.ResultCallback resultCallback;

    LoginListener(VpnController vpnController, VpnController.ResultCallback resultCallback) {
        this.controller = vpnController;
        this.resultCallback = resultCallback;
    }

    @Override
    public final void onSuccess(boolean opened) {
        VpnController.ResultCallback callback = this.resultCallback;
        if (callback != null) {
            callback.onSuccess();
        }
        // Removal runs even when no callback was given, so the listener is detached in both
        // outcomes.
        this.controller.removeListener(this);
    }

    @Override
    public final void onError(boolean initial, String reason) {
        VpnController.ResultCallback callback = this.resultCallback;
        if (callback != null) {
            callback.onError(VpnController.ResultCallback.ErrorCode.RequestFailed);
        }
        this.controller.removeListener(this);
    }
}
