/*
 * Runs a result transform on an executor thread and posts the outcome to the transformed result's
 * handler. Message 0 carries the PendingResult returned by onSuccess; message 1 carries a
 * RuntimeException thrown by it.
 */
package app.core;

import com.google.android.gms.common.api.GoogleApiClient;

final class TransformRunnable implements Runnable {
    private final Result result;
    private final TransformedResultImpl transformedResult;

    TransformRunnable(TransformedResultImpl transformedResult, Result result) {
        this.transformedResult = transformedResult;
        this.result = result;
    }

    @Override
    public final void run() {
        try {
            // The flag is set only around onSuccess, and the finally block clears it even if the
            // transform throws.
            ApiPendingResult.transforming.set(true);
            PendingResult pendingResult = this.transformedResult.resultTransform.onSuccess(this.result);
            this.transformedResult.handler.sendMessage(this.transformedResult.handler.obtainMessage(0, pendingResult));
        } catch (RuntimeException re) {
            this.transformedResult.handler.sendMessage(this.transformedResult.handler.obtainMessage(1, re));
        } finally {
            ApiPendingResult.transforming.set(false);
            TransformedResultImpl.releaseResultOf(this.transformedResult, this.result);
            GoogleApiClient googleApiClient = (GoogleApiClient)this.transformedResult.googleApiClientRef.get();
            if (googleApiClient != null) {
                googleApiClient.unregister(this.transformedResult);
            }
        }
    }
}
