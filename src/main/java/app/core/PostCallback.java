/*
 * Callback that, on connection loss, posts a ConnectionFinishRunnable to the controller's handler
 * so finishConnection runs on that handler's thread.
 */
package app.core;

final class PostCallback implements BaseGmsClient.Callbacks {
    final ConnectionController.ConnectionListener listener;

    PostCallback(ConnectionController.ConnectionListener connectionListener) {
        this.listener = connectionListener;
    }

    @Override
    public final void onConnectionLost() {
        this.listener.controller.handler.post(new ConnectionFinishRunnable(this));
    }
}
