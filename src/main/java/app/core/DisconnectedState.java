/*
 * Client state for the disconnected case. It rejects API calls, ignores connection callbacks and
 * failures, and starts connecting by asking the holder to connect.
 */
package app.core;

import com.google.android.gms.common.api.Api;
import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;

import java.util.Collections;

public final class DisconnectedState implements ClientState {
    private final ClientStateHolder holder;

    public DisconnectedState(ClientStateHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onDisconnected() {
        // Disconnects every API client held by the holder, then resets the session's pending keys
        // to an empty set.
        for (Api.Client client : this.holder.clientSpecs.values())
            client.disconnect();
        this.holder.session.pendingKeys = Collections.emptySet();
    }

    @Override
    public final <A extends Api.AnyClient, T extends ApiCalls.TypedApiCall<? extends Result, A>> T enqueue(T f) {
        // Calls made before connecting fail at once with an IllegalStateException rather than
        // being queued.
        throw new IllegalStateException("GoogleApiClient is not connected yet.");
    }

    @Override
    public final void onConnected(Bundle connectionHint) {
    }

    @Override
    public final void onConnecting() {
        this.holder.connect();
    }

    @Override
    public final void onConnectionSuspended(int cause) {
    }

    @Override
    public final boolean isDisconnected() {
        return true;
    }

    @Override
    public final void onConnectionFailed(ConnectionResult result, Api<?> api, boolean retry) {
    }
}
