/*
 * Maps a result to a new pending result. onFailure returns its status unchanged, and because it is
 * final, subclasses cannot override it.
 */
package app.core;

import com.google.android.gms.common.api.Status;

public abstract class ResultTransform<R extends Result, S extends Result> {
    public abstract PendingResult<S> transform(R result);

    public final Status onFailure(Status status) {
        return status;
    }
}
