/*
 * Handles the service's reply to a keep-alive call. It clears the session's keepingAlive flag and
 * schedules another keep-alive when the reply's keep_alive flag is true.
 */
package app.core;

import android.os.Bundle;
import android.util.Log;

final class KeepAliveCallback extends BaseCallback<Void> {
    private ObserveNetworkStateChangeUseCase.ServiceSession session;

    KeepAliveCallback(ObserveNetworkStateChangeUseCase.ServiceSession session, TaskSource taskSource) {
        super(session, taskSource);
        this.session = session;
    }

    @Override
    public final void onKeepAlive(Bundle bundle, Bundle bundle2) {
        super.onKeepAlive(bundle, bundle2);
        // compareAndSet atomically changes the flag from true to false; if the flag is already
        // false, only a warning is logged and the reply is still processed.
        if (!this.session.keepingAlive.compareAndSet(true, false)) {
            LogUtil.Logger logger = ObserveNetworkStateChangeUseCase.ServiceSession.LOG;
            Object[] args = new Object[0];
            if (Log.isLoggable("PlayCore", Log.WARN)) {
                LogUtil.Logger.format(logger.tag, "Expected keepingAlive to be true, but was false.", args);
            }
        }
        if (bundle.getBoolean("keep_alive")) {
            this.session.scheduleKeepAlive();
        }
    }
}
