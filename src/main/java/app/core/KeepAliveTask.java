/*
 * Sends a keep-alive through the session's separate keepAliveConnection and hands taskSource to a
 * KeepAliveCallback. A RemoteException is logged and set as a RuntimeException on taskSource.
 */
package app.core;

import android.os.RemoteException;
import android.util.Log;

public final class KeepAliveTask extends PlayTask {
    private ObserveNetworkStateChangeUseCase.ServiceSession session;
    private TaskSource taskSource;

    @Override
    public final void execute() {
        try {
            this.session.keepAliveConnection.service.keepAlive(this.session.packageName, ObserveNetworkStateChangeUseCase.ServiceSession.headers(), new KeepAliveCallback(this.session, this.taskSource));
        } catch (RemoteException e) {
            // On a binder failure this branch logs and fails the task.
            LogUtil.Logger logger = ObserveNetworkStateChangeUseCase.ServiceSession.LOG;
            Object[] args = new Object[0];
            if (Log.isLoggable("PlayCore", Log.ERROR)) {
                LogUtil.Logger.format(logger.tag, "keepAlive", args);
            }
            this.taskSource.completer.setException(new RuntimeException(e));
        }
    }

    /**
     * taskSource goes to the PlayTask base, while taskSource2 is the source this task fails or
     * hands to its callback.
     */
    public KeepAliveTask(ObserveNetworkStateChangeUseCase.ServiceSession session, TaskSource taskSource, TaskSource taskSource2) {
        super(taskSource);
        this.session = session;
        this.taskSource = taskSource2;
    }
}
