package app.core;

import android.os.Bundle;

/**
 * Forwards connection events unchanged to a ConnectionListener, adapting it to BaseGmsClient's
 * callback type.
 */
final class ConnectionCallbackAdapter implements BaseGmsClient.ClientConnectionCallbacks {
  private final ConnectionListener listener;

  ConnectionCallbackAdapter(ConnectionListener listener) {
    this.listener = listener;
  }

  @Override
  public final void onConnected(Bundle bundle) {
    listener.onConnected(bundle);
  }

  @Override
  public final void onConnectionSuspended(int retriables) {
    listener.onConnectionSuspended(retriables);
  }
}
