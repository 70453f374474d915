/*
 * Runnable that, when run, passes its captured listener to the static
 * ConnectionListener.notifyConnected rather than calling a method on the listener itself.
 */
package app.core;

final class ConnectionNotifyRunnable implements Runnable {
    private final ConnectionController.ConnectionListener listener;

    ConnectionNotifyRunnable(ConnectionController.ConnectionListener connectionListener) {
        this.listener = connectionListener;
    }

    @Override
    public final void run() {
        ConnectionController.ConnectionListener.notifyConnected(this.listener);
    }
}
