/*
 * Adds abstract onSuccess and onFailure to ResultCallback2, leaving onResult for subclasses to
 * implement.
 */
package app.core;

import com.google.android.gms.common.api.Status;

public abstract class ResultCallbackBase<R extends Result> implements ResultCallback2<R> {
    public abstract void onFailure(Status status);

    public abstract void onSuccess(R result);
}
