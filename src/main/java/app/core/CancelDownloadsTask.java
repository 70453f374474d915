/*
 * Asks the remote service to cancel downloads for a list of modules, sending one Bundle per name
 * under "module_name" with the session's package name and access key. A BaseCallback bound to
 * taskSource takes the reply; a RemoteException fails taskSource instead.
 */
package app.core;

import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public final class CancelDownloadsTask extends InstallCallback {
  private ServiceSession session;
  private List moduleNames;
  private TaskSource taskSource;

  public CancelDownloadsTask(ServiceSession session, TaskSource source, List moduleNames,
      TaskSource taskSource) {
    super(source);
    this.session = session;
    this.moduleNames = moduleNames;
    this.taskSource = taskSource;
  }

  @Override
  public final void execute() {
    ArrayList<Bundle> bundles = new ArrayList<>(this.moduleNames.size());
    for (Object moduleName : this.moduleNames) {
      Bundle bundle = new Bundle();
      // Each element must be a String, or the cast throws ClassCastException.
      bundle.putString("module_name", (String) moduleName);
      bundles.add(bundle);
    }
    try {
      session.service.stateType
          .cancelDownloads(session.packageName, bundles,
              ServiceSession.getAccessKey(),
              new BaseCallback(session, this.taskSource, (byte) 0));
    } catch (RemoteException e) {
      // The failure, logged with the module list, fails the task. Level 6 is Log.ERROR, checked
      // against the PlayCore tag.
      ServiceLogger logger = ServiceSession.log;
      // The whole list fills the single %s in the message.
      Object[] args = {this.moduleNames};
      if (Log.isLoggable("PlayCore", Log.ERROR)) {
        ServiceLogger.logError(logger.tag, "cancelDownloads(%s)", args);
      }
      this.taskSource.completer.setException(new RuntimeException(e));
    }
  }
}
