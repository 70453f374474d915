/*
 * Sends a revoke-access request to the connected sign-in service with the client's sign-in options
 * and a RevokeCallback that completes this operation.
 */
package app.core;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;

final class RevokeAccessOperation extends BaseRevokeOperation {
  RevokeAccessOperation(GoogleApiClient googleApiClient) {
    super(googleApiClient);
  }

  @Override
  public final void doExecute(Api.ClientRequest clientRequest) {
    // The request must be the sign-in client; any other type throws ClassCastException.
    SignInClient signInClient = (SignInClient) clientRequest;
    ((ISignInService)signInClient.getService()).revokeAccess(new RevokeCallback(this), signInClient.getSignInOptions());
  }

  @Override
  public final Result createResult(Status paramStatus) {
    // Status is its own result, so any status passed in is returned unchanged.
    return paramStatus;
  }
}
