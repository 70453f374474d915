/*
 * Connection callback that tells the session, once connected, that the client in the shared
 * reference is ready. It passes the listener and true, and ignores suspension.
 */
package app.core;

import com.google.android.gms.common.api.GoogleApiClient;
import android.os.Bundle;

import java.util.concurrent.atomic.AtomicReference;

final class ServiceReadyCallback implements GoogleApiClient.ConnectionCallbacks {
    private final ClientSession session;
    private final AtomicReference clientRef;
    private final ServiceListener listener;

    ServiceReadyCallback(ClientSession session, AtomicReference reference, ServiceListener listener) {
        this.session = session;
        this.clientRef = reference;
        this.listener = listener;
    }

    @Override
    public final void onConnected(Bundle bundle) {
        // The client is read from the reference when the callback fires, so it may be set after
        // this object is built.
        ClientSession.notifyReady(this.session, (GoogleApiClient) this.clientRef.get(), this.listener, true);
    }

    @Override
    public final void onConnectionSuspended(int number) {
    }
}
