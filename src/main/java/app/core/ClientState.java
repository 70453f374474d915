/*
 * One state of a connection state machine; ConnectionStateManager forwards calls, connect,
 * disconnect and service events to the current state and calls start once it becomes current.
 */
package app.core;

import com.google.android.gms.common.api.Api;
import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;

public interface ClientState {
    <A extends Api.ClientRequest, T extends ApiCalls.TypedApiCall<? extends Result, A>> T execute(T call);
    boolean disconnect();

    void start();

    void connect();

    void onBundle(Bundle bundle);
    void onApiResult(ConnectionResult result, Api<?> api, boolean request);
    void onSuspended(int cause);
}
