/*
 * Handles the reply to a connect request. On success it logs the JSON, replaces the controller's
 * session with one parsed from the reply, saves it if it differs from the old one, and tells every
 * state listener about the new and previous sessions. On failure it either asks the controller to
 * reconnect or reports the error to the state listeners. The two counters are static, so all
 * instances share them, and no branch in this class reads them.
 */
package app.core;

import org.json.JSONObject;

final class ConnectResponseHandler extends ApiRequestWithCallback {
    // Rotating counters used only for control-flow obfuscation
    private static int flowCounter = 0;
    private static int flowState = 1;
    private VpnController controller;
    private VpnController.ProgressListener progressListener;

    ConnectResponseHandler(VpnController vpnController, String url, VpnController.ProgressListener progressListener) {
        super(url);
        this.controller = vpnController;
        this.progressListener = progressListener;
    }

    @Override
    public final void onSuccess(JSONObject response) {
        flowState = (flowCounter + 119) % 128;
        char[] encoded = "".toCharArray();
        if (encoded.length == 0) encoded = new char[1]; // the hidden string is empty in this source: its key alone, decoding nothing
        char key = encoded[0];
        // Slot 0 of the encoded text holds the key, so the decoded text is one shorter and is
        // filled one slot behind the loop index.
        char[] decoded = new char[(encoded.length - 1)];
        int i = 1;
        while (true) {
            if (!(i >= encoded.length)) {
                // Decodes the log tag
                int state = flowState;
                flowCounter = (state + 63) % 128;
                // Each character from index 1 onward is XORed with its index times the key and
                // with a fixed constant.
                decoded[i - 1] = (char) ((int) (encoded[i] ^ i * key ^ 0x22c7a328d58a2881L));
                i++;
                flowCounter = (state + 71) % 128;
            } else {
                Logger3.verbose(new String(decoded).intern(), response.toString());
                // The old session is kept before it is overwritten, so saveIfChanged can compare
                // against it and listeners receive both the new and the previous session.
                ServerConfig session = VpnController.getSession(this.controller);
                VpnController.setSession(this.controller, ServerConfig.fromJson(response));
                // The boolean from saveIfChanged is passed to each listener as its first argument,
                // so listeners can tell whether the session changed.
                boolean hasChanged = VpnController.getSession(this.controller).saveIfChanged(session, VpnController.getProfile(this.controller));
                for (VpnController.VpnStateListener listener : VpnController.getStateListeners(this.controller)) {
                    flowState = (flowCounter + 115) % 128;
                    listener.onStateChanged(hasChanged, VpnController.getSession(this.controller), session);
                }
                if ((this.progressListener != null ? 'R' : 'J') == 'R') {
                    flowCounter = (flowState + 9) % 128;
                    return;
                }
                return;
            }
        }
    }

    @Override
    public final void onError(VolleyErrorResult volleyError) {
        flowCounter = (flowState + 113) % 128;
        // Reconnects only when the result code is 1 and the controller is not disconnecting.
        // Otherwise the error goes to listeners only when no session exists yet. For example, code
        // 1 during a disconnect with a null session notifies the listeners.
        if ((volleyError.getResultCode() == 1 ? '3' : 'W') != '3' || VpnController.isDisconnecting(this.controller)) {
            if (VpnController.getSession(this.controller) == null) {
                flowState = (flowCounter + 79) % 128;
                for (VpnController.VpnStateListener listener : VpnController.getStateListeners(this.controller)) {
                    listener.onError(volleyError);
                    flowCounter = (flowState + 49) % 128;
                }
            }
        } else {
            flowState = (flowCounter + 19) % 128;
            this.controller.reconnect();
            flowCounter = (flowState + 85) % 128;
        }
        if ((this.progressListener != null ? '9' : '@') == '9') {
            flowCounter = (flowState + 117) % 128;
        }
    }
}
