/*
 * Base for typed API calls that run against the sign-in client, tying each subclass to the Google
 * sign-in API.
 */
package app.core;

import com.google.android.gms.common.api.GoogleApiClient;

abstract class BaseRevokeOperation<R extends Result> extends ApiCalls.TypedApiCall<R, SignInClient> {
  public BaseRevokeOperation(GoogleApiClient googleApiClient) {
    super(AuthApis.GOOGLE_SIGN_IN_API, googleApiClient);
  }
}
