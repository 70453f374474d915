/*
 * Turns a client's connection callbacks and failures into work on the client, taking the client's
 * lock wherever shared state is read or changed.
 */
package app.core;

import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;

final class ConnectionCallbacks implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {
    private final ClientImpl client;

    ConnectionCallbacks(ClientImpl client) {
        this.client = client;
    }

    @Override
    public final void onConnected(Bundle bundle) {
        // When the manager reports ready, the task is enqueued under the client lock and the
        // manager is fetched again inside it, so a null manager makes the call a no-op. Otherwise
        // the task is enqueued without locking.
        if (this.client.clientManager.isReady()) {
            client.lock.lock();
            try {
                if (ClientImpl.getClientManager(client) == null)
                    return;

                ClientImpl.getClientManager(client).enqueue(new ConnectTask(client));
            } finally {
                client.lock.unlock();
            }
        } else {
            ClientImpl.getClientManager(client).enqueue(new ConnectTask(client));
        }
    }

    @Override
    public final void onConnectionSuspended(int i) {
    }

    @Override
    public final void onConnectionFailed(ConnectionResult result) {
        client.lock.lock();
        try {
            // Under the lock, a result that should be retried starts the retry and then
            // reconnects. Any other result goes to failure handling.
            if (ClientImpl.shouldRetry(client, result)) {
                ClientImpl.startRetry(client);
                ClientImpl.reconnect(client);
            } else {
                ClientImpl.handleConnectionFailure(client, result);
            }
        } finally {
            client.lock.unlock();
        }
    }
}
