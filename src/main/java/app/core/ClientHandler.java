/*
 * Dispatches messages on the given looper to the session. A what of 1 runs the connect step and 2
 * runs the timeout step.
 */
package app.core;

import android.os.Looper;
import android.os.Message;
import android.util.Log;

final class ClientHandler extends android.os.Handler {
    private final ClientSession session;

    ClientHandler(ClientSession session, Looper looper) {
        super(looper);
        this.session = session;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                session.handleConnect();
                return;
            case 2:
                session.handleTimeout();
                return;
            // Any other id is only logged as a warning, so a stray message leaves the session
            // untouched.
            default:
                int n = msg.what;
                Log.w("GoogleApiClientImpl", new StringBuilder(31).append("Unknown message id: ").append(n).toString());
        }
    }
}
