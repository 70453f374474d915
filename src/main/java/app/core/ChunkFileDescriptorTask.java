/*
 * Asks the bound service, over the session's connection, for a file descriptor to one chunk of a
 * module, identified by session id, pack name, module name and chunk number. The reply goes to a
 * ChunkCallback built with taskSource. A binder failure is logged instead and set as taskSource's
 * exception.
 */
package app.core;

import android.os.RemoteException;
import android.util.Log;

public final class ChunkFileDescriptorTask extends PlayTask {
    private String moduleName;
    private String packName;
    private ObserveNetworkStateChangeUseCase.ServiceSession session;
    private int sessionId;
    private TaskSource taskSource;
    private int chunkNumber;

    /**
     * The first TaskSource goes to the PlayTask base, and the second is the one handed to the
     * callback. The int and string arguments map, in order, to session id, pack, module and chunk.
     */
    public ChunkFileDescriptorTask(ObserveNetworkStateChangeUseCase.ServiceSession session, TaskSource taskSource, int i, String str, String str2, int i2, TaskSource taskSource2) {
        super(taskSource);
        this.session = session;
        this.sessionId = i;
        this.packName = str;
        this.moduleName = str2;
        this.chunkNumber = i2;
        this.taskSource = taskSource2;
    }

    @Override
    public final void execute() {
        try {
            this.session.connection.service.getChunkFileDescriptor(this.session.packageName, ObserveNetworkStateChangeUseCase.ServiceSession.chunkBundle(this.sessionId, this.packName, this.moduleName, this.chunkNumber), ObserveNetworkStateChangeUseCase.ServiceSession.headers(), new ChunkCallback(this.session, this.taskSource));
        } catch (RemoteException e) {
            LogUtil.Logger logger = ObserveNetworkStateChangeUseCase.ServiceSession.LOG;
            // Argument order matches the %s, %s, %d, session=%d placeholders in the log format.
            Object[] args = {this.packName, this.moduleName, Integer.valueOf(this.chunkNumber), Integer.valueOf(this.sessionId)};
            if (Log.isLoggable("PlayCore", Log.ERROR)) {
                LogUtil.Logger.format(logger.tag, "getChunkFileDescriptor(%s, %s, %d, session=%d)", args);
            }
            TaskSource taskSource = this.taskSource;
            RuntimeException runtimeException = new RuntimeException(e);
            taskSource.completer.setException(runtimeException);
        }
    }
}
