package app.core;

import app.core.dst;

public final class FinishRunnable implements Runnable {
    private dst.If request;

    private FinishRunnable() {}

    public FinishRunnable(dst.If request) {
        this.request = request;
    }

    @Override
    public final void run() {
        dst.If request = this.request;
        request.RemoteActionCompatParcelizer.getAction();
        request.write.MediaBrowserCompat$CustomActionResultReceiver.MediaBrowserCompat$CustomActionResultReceiver((Void) null);
    }
}
