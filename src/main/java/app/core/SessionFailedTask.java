/*
 * Tells the remote service that an install session has failed, sending a Bundle with only
 * "session_id" along with the package name and access key. A BaseCallback bound to taskSource
 * takes the reply; a RemoteException fails taskSource, wrapped in a RuntimeException.
 */
package app.core;

import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;

public final class SessionFailedTask extends InstallCallback {
  private ServiceSession session;
  private int sessionId;
  private TaskSource taskSource;

  public SessionFailedTask(ServiceSession session, TaskSource source, int sessionId,
      TaskSource taskSource) {
    // super receives source, while replies and failures go to taskSource.
    super(source);
    this.session = session;
    this.sessionId = sessionId;
    this.taskSource = taskSource;
  }

  @Override
  public final void execute() {
    try {
      Bundle bundle = new Bundle();
      bundle.putInt("session_id", this.sessionId);
      session.service.stateType.notifySessionFailed(session.packageName,
          bundle, ServiceSession.getAccessKey(),
          new BaseCallback<>(session, this.taskSource, (short) 0));
    } catch (RemoteException e) {
      // A RemoteException is logged only if the PlayCore tag allows level 6 (Log.ERROR), and
      // fails the task.
      ServiceLogger logger = ServiceSession.log;
      Object[] args = new Object[0];
      if (Log.isLoggable("PlayCore", Log.ERROR)) {
        ServiceLogger.logError(logger.tag, "notifySessionFailed", args);
      }
      this.taskSource.completer.setException(new RuntimeException(e));
    }
  }
}
