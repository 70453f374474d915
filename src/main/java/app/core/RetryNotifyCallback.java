/*
 * Error handler for a module-completed notification. It re-registers a state update with the
 * connection, logs the error code, and calls notifyModuleCompleted again with one fewer retry.
 */
package app.core;

import android.os.Bundle;
import android.util.Log;

final class RetryNotifyCallback extends BaseCallback<Void> {
    private String moduleName;
    private int retriesLeft;
    private ObserveNetworkStateChangeUseCase.ServiceSession session;
    private int sessionId;

    RetryNotifyCallback(ObserveNetworkStateChangeUseCase.ServiceSession session, TaskSource taskSource, int i, String str, int i2) {
        super(session, taskSource);
        this.session = session;
        this.sessionId = i;
        this.moduleName = str;
        this.retriesLeft = i2;
    }

    @Override
    public final void onError(Bundle bundle) {
        // Runs before the retry check, so every error registers a state update even when no
        // retries remain.
        this.session.connection.register(new StateUpdateAction(this.session.connection));
        int i = bundle.getInt("error_code");
        LogUtil.Logger logger = ObserveNetworkStateChangeUseCase.ServiceSession.LOG;
        Object[] args = {Integer.valueOf(i)};
        if (Log.isLoggable("PlayCore", Log.ERROR)) {
            LogUtil.Logger.format(logger.tag, "onError(%d), retrying notifyModuleCompleted...", args);
        }
        // With retriesLeft 2, this passes 1 to notifyModuleCompleted; a callback holding 0 logs
        // the error and does not retry.
        if (this.retriesLeft > 0) {
            this.session.notifyModuleCompleted(this.sessionId, this.moduleName, this.retriesLeft - 1);
        }
    }
}
