/*
 * Binder interface for signing out and revoking access, with no arguments or results.
 */
package app.core;

import android.os.IInterface;

public interface IRevocationService extends IInterface {
  void signOut();

  void revokeAccess();
}
