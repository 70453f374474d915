/*
 * Tells the remote service that a module in an install session has completed, sending a Bundle
 * with "session_id" and "module_name" plus the package name and access key. The reply goes to a
 * RetryNotifyCallback built from the same session, task source, id, name and status; a
 * RemoteException fails taskSource.
 */
package app.core;

import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;

public final class ModuleCompletedTask extends InstallCallback {
  private ServiceSession session;
  private int sessionId;
  private String moduleName;
  private TaskSource taskSource;
  private int status;

  public ModuleCompletedTask(ServiceSession session, TaskSource source, int sessionId,
      String moduleName,
      TaskSource taskSource, int status) {
    super(source);
    this.session = session;
    this.sessionId = sessionId;
    this.moduleName = moduleName;
    this.taskSource = taskSource;
    this.status = status;
  }

  @Override
  public final void execute() {
    try {
      // status is not put in the Bundle; it reaches only the RetryNotifyCallback.
      Bundle bundle = new Bundle();
      bundle.putInt("session_id", this.sessionId);
      bundle.putString("module_name", this.moduleName);
      session.service.stateType.notifyModuleCompleted(session.packageName, bundle,
          ServiceSession.getAccessKey(),
          new RetryNotifyCallback(this.session, this.taskSource,
              this.sessionId, this.moduleName, this.status));
    } catch (RemoteException e) {
      // A RemoteException fails the task and is logged at error level only when enabled for the
      // PlayCore tag.
      ServiceLogger logger = ServiceSession.log;
      Object[] args = new Object[0];
      if (Log.isLoggable("PlayCore", Log.ERROR)) {
        ServiceLogger.logError(logger.tag, "notifyModuleCompleted", args);
      }
      this.taskSource.completer.setException(new RuntimeException(e));
    }
  }
}
