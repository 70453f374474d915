/*
 * Single-method callback given an ApiPendingResult. The registry and death listener use it to drop
 * their bookkeeping for that call.
 */
package app.core;

interface PendingResultListener {
    void onComplete(ApiPendingResult<?> result);
}
