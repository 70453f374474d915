/*
 * Binder interface for asking the service to report its status to callbacks.
 */
package app.core;

import android.os.IInterface;

public interface CommonService extends IInterface {
  void requestStatus(CommonCallbacks callbacks);
}
