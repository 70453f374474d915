/*
 * Handles a service-binding report for one API on the client's handler thread. The client is held
 * only weakly, so a report that arrives after the client is collected does nothing.
 */
package app.core;

import com.google.android.gms.common.api.Api;
import android.os.Looper;

import androidx.appcompat.R;

import com.google.android.gms.common.ConnectionResult;

import java.lang.ref.WeakReference;

final class ServiceBindingCallback implements BaseGmsClient.ConnectionProgressReportCallbacks {
    private final WeakReference<ClientImpl> clientRef;
    private final Api<?> api;
    final boolean retry;

    public ServiceBindingCallback(ClientImpl client, Api<?> api, boolean retry) {
        this.clientRef = new WeakReference<>(client);
        this.api = api;
        this.retry = retry;
    }

    @Override
    public final void onReportServiceBinding(ConnectionResult result) {
        ClientImpl client = this.clientRef.get();
        if (client == null)
            return;

        // The check is given whether the current looper is the session's looper, together with the
        // message to use when it is not.
        R.e.MediaBrowserCompat$CustomActionResultReceiver(Looper.myLooper() == ClientImpl.getStateHolder(client).session.getLooper(),
                "onReportServiceBinding must be called on the GoogleApiClient handler thread");
        client.lock.lock();
        try {
            // A report is dropped unless a callback is still pending for 0. A failed result goes
            // to the client with the api and retry flag, and a reconnect then runs if the client
            // needs one.
            if (!ClientImpl.isCallbackPending(client, 0))
                return;

            if (!result.isSuccess())
                client.handleServiceBinding(result, this.api, this.retry);

            if (ClientImpl.needsReconnect(client))
                ClientImpl.reconnect(client);
        } finally {
            client.lock.unlock();
        }
    }
}
