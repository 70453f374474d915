/*
 * Creates a CommonServiceClient for each requested client from the context, looper, settings and
 * listeners; the options argument is not passed on.
 */
package app.core;

import android.content.Context;
import android.os.Looper;

final class ClientBuilder extends Api.ClientBuilderBase {
  @Override
  public final Api.ClientSpec buildClient(Context context, Looper looper, ClientSettings clientSettings, Object options, GoogleApiClient.ConnectionCallbacks connectionCallbacks, GoogleApiClient.ConnectionFailedListener connectionFailedListener) {
    return new CommonServiceClient(context, looper, clientSettings, connectionCallbacks, connectionFailedListener);
  }
}
