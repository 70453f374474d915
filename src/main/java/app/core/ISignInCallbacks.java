/*
 * Binder callback interface through which a sign-in service reports the status of sign-in,
 * sign-out and revoke requests, plus the account on sign-in.
 */
package app.core;

import android.os.IInterface;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

public interface ISignInCallbacks extends IInterface {
  void onSignInComplete(GoogleSignInAccount paramGoogleSignInAccount, Status paramStatus);

  void onSignOutComplete(Status paramStatus);

  void onRevokeComplete(Status paramStatus);
}
