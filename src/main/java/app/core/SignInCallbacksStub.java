/*
 * Gives each sign-in callback a default that throws UnsupportedOperationException, so subclasses
 * override only the results they expect and any other callback fails at once.
 */
package app.core;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

public class SignInCallbacksStub extends SignInCallbacksBinder {
  @Override
  public void onSignInComplete(GoogleSignInAccount paramGoogleSignInAccount, Status paramStatus) {
    throw new UnsupportedOperationException();
  }

  @Override
  public void onSignOutComplete(Status paramStatus) {
    throw new UnsupportedOperationException();
  }

  @Override
  public void onRevokeComplete(Status paramStatus) {
    throw new UnsupportedOperationException();
  }
}
