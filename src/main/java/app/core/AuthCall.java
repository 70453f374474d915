/*
 * Status call that, when run, asks the common service for its status and routes the reply through
 * a StatusCallback2 bound to this call.
 */
package app.core;

import com.google.android.gms.common.api.GoogleApiClient;

final class AuthCall extends StatusCall {
  AuthCall(CommonApiImpl commonApiImpl, GoogleApiClient googleApiClient) {
    super(googleApiClient);
  }

  @Override
  public final void doExecute(Api.ClientRequest client) {
    ((CommonService) ((CommonServiceClient) client).getClient()).requestStatus(new StatusCallback2(this));
  }
}
