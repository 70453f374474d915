/*
 * Connects a pending result to either a result transform or a result callback, forming a chain
 * through next in which each transform's failure status feeds the next stage. A successful result
 * is submitted to TransformExecutors for the transform or handed straight to the callback. An
 * unsuccessful one becomes the failure status, and the result itself is released. setPendingResult
 * attaches this object as the callback once a transform or callback exists. State is guarded by
 * lock.
 */
package app.core;

import com.google.android.gms.common.api.GoogleApiClient;
import android.util.Log;

import com.google.android.gms.common.api.Status;

import java.lang.ref.WeakReference;

public final class TransformedResultImpl<R extends Result> extends ResultHolder<R> implements ResultCallback<R> {
    private Object lock = new Object();
    private volatile ResultCallbackBase<? super R> resultCallback;
    private PendingResult<R> pendingResult;
    ResultTransform<? super R, ? extends Result> resultTransform;
    TransformedResultImpl<? extends Result> next;
    WeakReference<GoogleApiClient> googleApiClientRef;
    private Status failureStatus;
    ResultHandler handler;
    private boolean hasRegistered;

    @Override
    public final void onResult(R result) {
        Object obj = this.lock;
        synchronized (obj) {
            // When the status's write() is true the result takes the success path; otherwise it is
            // handled as a failure.
            if (result.getStatus().write()) {
                if (this.resultTransform != null) {
                    TransformExecutors.getExecutor().submit(new TransformRunnable(this, result));
                } else if (this.hasCallbacks()) {
                    this.resultCallback.onResult(result);
                }
            } else {
                this.setFailureStatus(result.getStatus());
                TransformedResultImpl.releaseResultOf(this, result);
            }
        }
    }

    public final void setPendingResult(PendingResult<?> pendingResult) {
        Object obj = this.lock;
        synchronized (obj) {
            this.pendingResult = (PendingResult<R>)pendingResult;
            this.notifyIfReady();
        }
    }

    private final void notifyIfReady() {
        // Until a transform or callback is set there is nobody to deliver to, so the pending
        // result stays unattached.
        if (this.resultTransform == null && this.resultCallback == null) {
            return;
        }
        GoogleApiClient googleApiClient = (GoogleApiClient)this.googleApiClientRef.get();
        // hasRegistered keeps register to one call per object, even though setPendingResult may
        // run repeatedly.
        if (!this.hasRegistered && this.resultTransform != null && googleApiClient != null) {
            googleApiClient.register(this);
            this.hasRegistered = true;
        }
        // A recorded failure takes precedence and is delivered instead of waiting on the pending
        // result.
        Status status = this.failureStatus;
        if (status != null) {
            this.deliverFailure(status);
        } else {
            PendingResult<R> pendingResult = this.pendingResult;
            if (pendingResult != null) {
                pendingResult.setResultCallback(this);
            }
        }
    }

    final void setFailureStatus(Status status) {
        Object obj = this.lock;
        synchronized (obj) {
            this.failureStatus = status;
            this.deliverFailure(this.failureStatus);
        }
    }

    /**
     * Re-acquiring lock is harmless because Java monitors are reentrant and callers already hold
     * it.
     */
    private final void deliverFailure(Status status) {
        Object obj = this.lock;
        synchronized (obj) {
            // A transform's onFailure maps the status, and the mapped status propagates down the
            // chain. Without a transform, the callback receives the original status.
            if (this.resultTransform != null) {
                Status transformedStatus = this.resultTransform.onFailure(status);
                androidx.appcompat.R.e.MediaBrowserCompat$CustomActionResultReceiver(transformedStatus, "onFailure must not return null");
                this.next.setFailureStatus(transformedStatus);
            } else if (this.hasCallbacks()) {
                this.resultCallback.onFailure(status);
            }
        }
    }

    /**
     * resultCallback is volatile, so clearing it without the lock is still seen by other threads.
     */
    final void clearResultCallback() {
        this.resultCallback = null;
    }

    private final boolean hasCallbacks() {
        GoogleApiClient googleApiClient = (GoogleApiClient)this.googleApiClientRef.get();
        return this.resultCallback != null && googleApiClient != null;
    }

    /**
     * Only Callback results need releasing. A RuntimeException from release is logged, not
     * rethrown, so failure handling and TransformRunnable's finally block carry on.
     */
    private static void releaseResult(Result result) {
        if (result instanceof Callback) {
            try {
                ((Callback)result).release();
            } catch (RuntimeException re) {
                String resultString = String.valueOf(result);
                Log.w("TransformedResultImpl", "Unable to release " + resultString, re);
            }
        }
    }

    static void releaseResultOf(TransformedResultImpl transformedResult, Result result) {
        releaseResult(result);
    }

    /**
     * Gives package code access to the monitor that guards this object's state.
     */
    static Object getLock(TransformedResultImpl transformedResult) {
        return transformedResult.lock;
    }
}
