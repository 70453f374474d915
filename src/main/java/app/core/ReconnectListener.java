/*
 * Forwards each reconnect result to the controller's handler as a message with what 1 and the
 * result boxed as a Boolean, so it is handled on the handler's thread rather than the caller's.
 */
package app.core;

import android.os.Message;

final class ReconnectListener implements ReconnectManager.Callback {
    private final ConnectionController controller;

    ReconnectListener(ConnectionController controller) {
        this.controller = controller;
    }

    @Override
    public final void onReconnectResult(boolean result) {
        Message obtainMessage = this.controller.handler.obtainMessage(1, Boolean.valueOf(result));
        this.controller.handler.sendMessage(obtainMessage);
    }
}
