/*
 * Forwards connection failures from the base client listener interface to the wrapped
 * OnConnectionFailedListener, passing the ConnectionResult unchanged; the handler is its only
 * state.
 */
package app.core;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.internal.BaseGmsClient;

final class ConnectionFailedAdapter implements BaseGmsClient.BaseOnConnectionFailedListener {
  private final OnConnectionFailedListener handler;

  ConnectionFailedAdapter(OnConnectionFailedListener handler) {
    this.handler = handler;
  }

  @Override
  public final void onConnectionFailed(ConnectionResult result) {
    handler.onConnectionFailed(result);
  }
}
