package app.core;

import com.google.android.gms.common.ConnectionResult;

/**
 * Forwards connection failures unchanged to a ConnectionResultHandler.
 */
final class ConnectionFailedAdapter implements BaseGmsClient.ConnectionFailedCallbacks {
  private final ConnectionResultHandler handler;

  ConnectionFailedAdapter(ConnectionResultHandler handler) {
    this.handler = handler;
  }

  @Override
  public final void onConnectionFailed(ConnectionResult result) {
    handler.onConnectionFailed(result);
  }
}
