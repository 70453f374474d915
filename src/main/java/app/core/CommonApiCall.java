/*
 * Base for calls that run against a CommonServiceClient, bound to CommonApi.API on the given
 * client.
 */
package app.core;

import com.google.android.gms.common.api.GoogleApiClient;

abstract class CommonApiCall<R extends Result> extends ApiCalls.TypedApiCall<R, CommonServiceClient> {
  public CommonApiCall(GoogleApiClient googleApiClient) {
    super(CommonApi.API, googleApiClient);
  }
}
