/*
 * Asks the service to sync packs for the session's package and hands the reply to a
 * SessionStatesCallback built with taskSource. A RemoteException is logged and set as taskSource's
 * exception, wrapped in a RuntimeException.
 */
package app.core;

import android.os.RemoteException;
import android.util.Log;

public final class SyncPacksTask extends PlayTask {
    private ObserveNetworkStateChangeUseCase.ServiceSession session;
    private TaskSource taskSource;

    @Override
    public final void execute() {
        try {
            this.session.connection.service.syncPacks(this.session.packageName, ObserveNetworkStateChangeUseCase.ServiceSession.headers(), new SessionStatesCallback(this.session, this.taskSource));
        } catch (RemoteException e) {
            LogUtil.Logger logger = ObserveNetworkStateChangeUseCase.ServiceSession.LOG;
            Object[] args = new Object[0];
            if (Log.isLoggable("PlayCore", Log.ERROR)) {
                LogUtil.Logger.format(logger.tag, "syncPacks", args);
            }
            TaskSource taskSource = this.taskSource;
            RuntimeException runtimeException = new RuntimeException(e);
            taskSource.completer.setException(runtimeException);
        }
    }

    /**
     * taskSource goes to the PlayTask base, and taskSource2 is the source that this task fails or
     * passes to its callback.
     */
    public SyncPacksTask(ObserveNetworkStateChangeUseCase.ServiceSession session, TaskSource taskSource, TaskSource taskSource2) {
        super(taskSource);
        this.session = session;
        this.taskSource = taskSource2;
    }
}
