/*
 * Runnable that, when run, delivers a captured ConnectionResult to the listener's
 * onConnectionFailed, so the failure report can be queued and delivered later.
 */
package app.core;

import com.google.android.gms.common.ConnectionResult;

final class ConnectionFailedRunnable implements Runnable {
    private final ConnectionController.ConnectionListener listener;
    private final ConnectionResult result;

    ConnectionFailedRunnable(ConnectionController.ConnectionListener connectionListener, ConnectionResult connectionResult) {
        this.listener = connectionListener;
        this.result = connectionResult;
    }

    @Override
    public final void run() {
        this.listener.onConnectionFailed(this.result);
    }
}
