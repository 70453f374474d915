/*
 * Handles the result of one flag bitmap request, updating its LoadTask and the delay state shared
 * through the outer FlagImageLoader.
 */
package app.core;

import android.graphics.Bitmap;

final class LoadTaskCallback extends AbstractBitmapRequest {

    private FlagImageLoader.LoadTask task;

    LoadTaskCallback(FlagImageLoader.LoadTask task1, String s, int i, int j) {
        super(s, i, j);
        task = task1;
    }

    @Override
    public final void onSuccess(Bitmap bitmap1, final String path) {
        // Success lets later loads post at once, and dropping the pending entry allows the flag to
        // be requested again.
        task.outer.delayRequests = false;
        task.outer.removePendingLoad(path);
        if (task.callback != null) {
            task.callback.onLoaded(path, bitmap1);
        }
    }

    @Override
    public final void onError(final VolleyErrorResult volleyFailureException, final String path) {
        int i = volleyFailureException.getResultCode();
        // Client errors (4xx) wait long without delaying new requests; other failures delay them.
        if (i > 200) {
            if (i < 400) {
                task.outer.retryDelayMs = 60000L;
                task.outer.delayRequests = true;
            } else if (i < 500) {
                task.outer.retryDelayMs = 1800000L;
                task.outer.delayRequests = false;
            } else {
                task.outer.retryDelayMs = 1800000L;
                task.outer.delayRequests = true;
            }
        } else {
            // A code of 200 or below gets the short 60000 ms delay.
            task.outer.retryDelayMs = 60000L;
            task.outer.delayRequests = true;
        }
        // Once the task's own delay has reached retryDelayMs, the delay doubles instead of
        // resetting; for example, a repeated 5xx failure with delayMs 1800000 schedules 3600000,
        // then 7200000.
        if (task.attempts > 0 && task.delayMs >= task.outer.retryDelayMs) {
            task.schedule(FlagImageLoader.handlerOf(task.outer), -1L);
        } else {
            task.schedule(FlagImageLoader.handlerOf(task.outer), task.outer.retryDelayMs);
        }
        if (task.callback != null) {
            // The callback gets null, so FlagImageLoader notifies no listeners.
            task.callback.onLoaded(path, null);
        }
    }
}
