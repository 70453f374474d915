/*
 * Binder interface through which the service reports an integer status.
 */
package app.core;

import android.os.IInterface;

public interface CommonCallbacks extends IInterface {
  void onStatus(int status);
}
