/*
 * Contract for a connection manager: it executes typed API calls, connects asynchronously or
 * blocks until a ConnectionResult is known, disconnects, reports connection and feature support,
 * and dumps diagnostics.
 */
package app.core;

import com.google.android.gms.common.ConnectionResult;

import java.io.FileDescriptor;
import java.io.PrintWriter;

public interface ClientManager {
    <A extends Api.ClientRequest, T extends ApiCalls.TypedApiCall<? extends Result, A>> T execute(T call);
    void connect();
    ConnectionResult blockingConnect();

    boolean hasFeature(ApiFeature apiFeature);

    void disconnect();
    boolean isConnected();
    void dump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args);

    void onConnected();

    void onStatusChanged();
}
