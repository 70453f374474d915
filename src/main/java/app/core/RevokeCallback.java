/*
 * Completes a pending RevokeAccessOperation with the status the service reports on revoke; the
 * other callbacks keep the throwing defaults.
 */
package app.core;

import com.google.android.gms.common.api.Status;

final class RevokeCallback extends SignInCallbacksStub {
  private final RevokeAccessOperation operation;

  RevokeCallback(RevokeAccessOperation paramRevokeAccessOperation) {
    this.operation = paramRevokeAccessOperation;
  }

  @Override
  public final void onRevokeComplete(Status paramStatus) {
    this.operation.setResult(paramStatus);
  }
}
