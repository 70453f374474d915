/*
 * Handler on the given looper for messages from ConnectionStateManager: what 1 runs a StateTask
 * against the manager, what 2 rethrows a RuntimeException, and any other id is logged as a warning
 * and ignored.
 */
package app.core;

import android.os.Looper;
import android.os.Message;
import android.util.Log;

final class StateHandler extends MessageHandler {
    private final ConnectionStateManager manager;

    StateHandler(ConnectionStateManager connectionStateManager, Looper looper) {
        super(looper);
        manager = connectionStateManager;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                ((StateTask) msg.obj).run(this.manager);
                return;
            case 2:
                // The exception leaves handleMessage and so propagates on the looper's thread, not
                // the thread that posted it.
                throw ((RuntimeException) msg.obj);
            default:
                int i = msg.what;
                Log.w("GACStateManager", new StringBuilder(31).append("Unknown message id: ").append(i).toString());
                return;
        }
    }
}
