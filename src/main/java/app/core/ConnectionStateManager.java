/*
 * Drives a client connection through DisconnectedState, ConnectingState and ConnectedState,
 * holding the current state in a volatile field and forwarding calls and service events to it.
 * Every state switch happens under the shared lock, starts the new state and signals a condition
 * so blockingConnect can wake and check the outcome. Service events are forwarded under the same
 * lock, while postStateTask and postException queue work on a StateHandler bound to the given
 * looper. Construction registers this manager with every supplied StateCallback and begins in
 * DisconnectedState.
 */
package app.core;

import com.google.android.gms.common.api.Api;
import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.os.Message;

import com.google.android.gms.common.ConnectionResult;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.Lock;

public final class ConnectionStateManager implements ClientManager, ClientStateListener {
    /**
     * Supplied by the caller; the switch methods, the forwarded service events and StateTask.run
     * all take it, and condition is created from it.
     */
    final Lock lock;
    private final Context context;
    final ClientCallbacks callbacks;
    private final Api.ClientBuilderBase<? extends SignInClient, SignInOptions> clientBuilder;
    private final Map<Api<?>, Boolean> apiAvailability;
    private final ServiceIdResolver serviceIdResolver;
    private final ClientSettings clientSettings;
    final StateOwner owner;

    /**
     * Client specs by key; dump expects an entry here for the client key of each API in
     * apiAvailability.
     */
    final Map<Api.ClientKey<?>, Api.ClientSpec> clients;
    /**
     * Per-client connection results, cleared by disconnect when the current state reports that it
     * disconnected.
     */
    final Map<Api.ClientKey<?>, ConnectionResult> connectionResults = new HashMap<>();
    /**
     * Volatile so connect, execute, isConnected and isConnecting read the latest state without
     * taking the lock; the switch methods write it under the lock.
     */
    volatile ClientState state;

    int pendingErrors;

    /**
     * Stored by setFailed and returned by blockingConnect when the wait ends neither connecting
     * nor connected.
     */
    private ConnectionResult failureResult = null;

    private final Condition condition;
    private final StateHandler handler;




    public ConnectionStateManager(Context context, StateOwner owner, Lock lock, Looper looper,
                                  ServiceIdResolver serviceIdResolver, Map<Api.ClientKey<?>,
            Api.ClientSpec> clients, ClientSettings clientSettings, Map<Api<?>, Boolean> apiAvailability, Api.ClientBuilderBase<? extends SignInClient, SignInOptions> clientBuilder, ArrayList<StateCallback> stateCallbacks, ClientCallbacks callbacks) {
        this.context = context;
        this.lock = lock;
        this.serviceIdResolver = serviceIdResolver;
        this.clients = clients;
        this.clientSettings = clientSettings;
        this.apiAvailability = apiAvailability;
        this.clientBuilder = clientBuilder;
        this.owner = owner;
        this.callbacks = callbacks;

        ArrayList<StateCallback> callbackList = stateCallbacks;
        for (StateCallback callback : callbackList) {
            callback.register(this);
        }

        handler = new StateHandler(this, looper);
        condition = lock.newCondition();
        // This initial state is not started; only states set by the switch methods get start
        // called.
        state = new DisconnectedState(this);
    }

    @Override
    public final <A extends Api.ClientRequest, T extends ApiCalls.TypedApiCall<? extends Result, A>> T execute(T call) {
        // prepare runs before the current state receives the call, whichever state that is.
        call.prepare();

        return state.execute(call);
    }

    @Override
    public final void connect() {
        state.connect();
    }

    @Override
    public final ConnectionResult blockingConnect() {
        // Waits on condition while connecting; each switch signals it. An interrupt returns code
        // 15 with the interrupt flag restored, a connected state returns ConnectionResult.read,
        // and otherwise the stored failure is returned, or code 13 when none was stored.
        connect();

        while (isConnecting()) {
            try {
                condition.await();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return new ConnectionResult(15, null);
            }
        }

        if (isConnected()) {
            return ConnectionResult.read;
        }

        ConnectionResult result = failureResult;
        if (result != null) {
            return result;
        }
        return new ConnectionResult(13, null);
    }

    @Override
    public final void disconnect() {
        // Results are cleared only when the state's disconnect returns true.
        if (state.disconnect()) {
            connectionResults.clear();
        }
    }

    final void switchToConnecting() {
        lock.lock();
        try {
            // signalAll wakes blockingConnect, which rechecks isConnecting and so keeps waiting in
            // this state.
            state = new ConnectingState(this, clientSettings, apiAvailability, serviceIdResolver, clientBuilder, lock, context);
            state.start();
            condition.signalAll();
        } finally {
            lock.unlock();
        }
    }

    final void switchToConnected() {
        lock.lock();
        try {
            // The owner hears of the change before the state is replaced; the signal then lets
            // blockingConnect leave its loop and return ConnectionResult.read.
            owner.onStateChanged();
            state = new ConnectedState(this);
            state.start();
            condition.signalAll();
        } finally {
            lock.unlock();
        }
    }

    final void setFailed(ConnectionResult result) {
        lock.lock();
        try {
            // The result is stored before the DisconnectedState is set, so a woken blockingConnect
            // finds it.
            failureResult = result;
            state = new DisconnectedState(this);
            state.start();
            condition.signalAll();
        } finally {
            lock.unlock();
        }
    }

    @Override
    public final boolean isConnected() {
        return state instanceof ConnectedState;
    }

    public final boolean isConnecting() {
        return state instanceof ConnectingState;
    }

    @Override
    public final void onConnected() {
        // Forwarded only while connected; in any other state the notification is dropped, and
        // unlike the service events below it does not take the lock.
        if (isConnected()) {
            ((ConnectedState) state).onConnected();
        }
    }

    @Override
    public final void onApiResult(ConnectionResult result, Api<?> api, boolean authSuccess) {
        // Holding the lock keeps the state from switching while it handles the event; onBundle and
        // onSuspended follow the same pattern.
        lock.lock();
        try {
            state.onApiResult(result, api, authSuccess);
        } finally {
            lock.unlock();
        }
    }

    @Override
    public final void onBundle(Bundle bundle) {
        lock.lock();
        try {
            state.onBundle(bundle);
        } finally {
            lock.unlock();
        }
    }

    @Override
    public final void onSuspended(int cause) {
        lock.lock();
        try {
            state.onSuspended(cause);
        } finally {
            lock.unlock();
        }
    }

    final void postStateTask(StateTask task) {
        // Message what 1 carries a StateTask; StateHandler runs it on the looper thread, where
        // StateTask.run skips it if the state has changed since it was posted.
        Message message = handler.obtainMessage(1, task);
        handler.sendMessage(message);
    }

    final void postException(RuntimeException exception) {
        // Message what 2 makes StateHandler throw the exception on the looper thread rather than
        // the caller's.
        Message message = handler.obtainMessage(2, exception);
        handler.sendMessage(message);
    }

    @Override
    public final void dump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args) {
        // Per-API lines are indented two spaces deeper than the state line.
        String childPrefix = String.valueOf(prefix).concat("  ");
        writer.append(prefix).append("mState=").println(state);
        for (Api<?> api : apiAvailability.keySet()) {
            writer.append(prefix).append(api.getName()).println(":");
            // Looked up by the API's client key; an API absent from clients leaves clientSpec null
            // here.
            Api.ClientSpec clientSpec = clients.get(api.getClientKey());
            clientSpec.dump(childPrefix, fd, writer, args);
        }
    }

    @Override
    public final boolean hasFeature(ApiFeature feature) {
        // Reports every feature as unsupported, whatever is passed.
        return false;
    }

    @Override
    public final void onStatusChanged() {
    }
}
