/*
 * Tells the remote service that one chunk of a module slice was transferred, passing the package
 * name, a Bundle from ServiceSession.buildChunkBundle holding session id, module name, slice id
 * and chunk number, and the access key. A BaseCallback bound to taskSource takes the reply; a
 * RemoteException fails that task source.
 */
package app.core;

import android.os.RemoteException;
import android.util.Log;

public final class ChunkTransferredTask extends InstallCallback {
  private ServiceSession session;
  private int sessionId;
  private String moduleName;
  private String sliceId;
  private int chunkNumber;
  private TaskSource taskSource;

  public ChunkTransferredTask(ServiceSession session, TaskSource source, int sessionId,
      String moduleName,
      String sliceId, int chunkNumber,
      TaskSource taskSource) {
    // The source given to the superclass is kept apart from taskSource, which this class hands to
    // the callback and fails on error.
    super(source);

    this.session = session;
    this.sessionId = sessionId;
    this.moduleName = moduleName;
    this.sliceId = sliceId;
    this.chunkNumber = chunkNumber;
    this.taskSource = taskSource;
  }

  @Override
  public final void execute() {
    try {
      session.service.stateType.notifyChunkTransferred(session.packageName, ServiceSession
              .buildChunkBundle(
                  this.sessionId, this.moduleName, this.sliceId, this.chunkNumber),
          ServiceSession
              .getAccessKey(),
          new BaseCallback(session, this.taskSource, '\0'));
    } catch (RemoteException e) {
      // A RemoteException is logged at Log.ERROR if the PlayCore tag allows it and fails the
      // task. The message carries no chunk details.
      ServiceLogger logger = ServiceSession.log;
      Object[] args = new Object[0];
      if (Log.isLoggable("PlayCore", Log.ERROR)) {
        ServiceLogger.logError(logger.tag, "notifyChunkTransferred", args);
      }
      this.taskSource.completer.setException(new RuntimeException(e));
    }
  }
}
