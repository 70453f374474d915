/*
 * Abstract handle for a result that has not yet been delivered. Subclasses must implement cancel,
 * isCanceled and setResultCallback.
 */
package app.core;

import com.google.android.gms.common.api.Status;

public abstract class PendingResult<R extends Result> {

    public interface StatusListener {
        void onStatus(Status status);
    }

    public abstract void cancel();

    public abstract boolean isCanceled();

    public abstract void setResultCallback(ResultCallback2<? super R> callback);

    /**
     * Throws UnsupportedOperationException unless a subclass overrides it, as getSequence does.
     */
    public void setStatusListener(StatusListener statusListener) {
        throw new UnsupportedOperationException();
    }

    public Integer getSequence() {
        throw new UnsupportedOperationException();
    }
}
