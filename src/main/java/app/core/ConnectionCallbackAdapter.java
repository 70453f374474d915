/*
 * Forwards connected and suspended events from the base client callback interface to the wrapped
 * ConnectionCallbacks listener, passing the bundle and the int reason unchanged and holding no
 * other state.
 */
package app.core;

import android.os.Bundle;

import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.internal.BaseGmsClient;

final class ConnectionCallbackAdapter implements BaseGmsClient.BaseConnectionCallbacks {
  private final ConnectionCallbacks listener;

  ConnectionCallbackAdapter(ConnectionCallbacks listener) {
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
