/*
 * Runnable posted by PostCallback.onConnectionLost that calls finishConnection on the client of
 * that callback's listener.
 */
package app.core;

final class ConnectionFinishRunnable implements Runnable {
    private final PostCallback postCallback;

    ConnectionFinishRunnable(PostCallback postCallback) {
        this.postCallback = postCallback;
    }

    @Override
    public final void run() {
        this.postCallback.listener.client.finishConnection();
    }
}
