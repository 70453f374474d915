/*
 * Runnable that calls onServiceDisconnected on its captured listener, so a disconnect notice can
 * be queued and delivered when run.
 */
package app.core;

final class ServiceDisconnectRunnable implements Runnable {
    private final ConnectionController.ConnectionListener listener;

    ServiceDisconnectRunnable(ConnectionController.ConnectionListener connectionListener) {
        this.listener = connectionListener;
    }

    @Override
    public final void run() {
        this.listener.onServiceDisconnected();
    }
}
