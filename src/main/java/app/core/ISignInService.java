/*
 * Binder interface for starting sign-in or revoke-access requests, each taking the options to
 * apply and callbacks that receive the outcome.
 */
package app.core;

import android.os.IInterface;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

public interface ISignInService extends IInterface {
  void signIn(ISignInCallbacks paramISignInCallbacks, GoogleSignInOptions paramGoogleSignInOptions);

  void revokeAccess(ISignInCallbacks paramISignInCallbacks, GoogleSignInOptions paramGoogleSignInOptions);
}
