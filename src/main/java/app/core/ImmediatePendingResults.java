package app.core;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;

public final class ImmediatePendingResults {
    /**
     * Pending result that returns its stored result even when asked for a failure.
     */
    static final class ImmediateResult<R extends Result> extends PendingResultImpl<R> {
        private final R result;

        public ImmediateResult(GoogleApiClient client, R result) {
            super(client);
            this.result = result;
        }

        /**
         * Ignores the given status and always returns the stored result.
         */
        @Override
        public final R createFailedResult(Status status) {
            return result;
        }
    }

    // Wraps an already available, non-successful result in a completed pending result.
    public static <R extends Result> PendingResult<R> immediatePendingResult(R result, GoogleApiClient client) {
        // Only a status whose read value is positive is accepted; zero or negative throws.
        if (result.getStatus().read <= 0) {
            throw new IllegalArgumentException("Status code must not be SUCCESS");
        }
        PendingResultImpl<R> pendingResult = new ImmediateResult<>(client, result);
        // The result is set before the pending result is handed to the caller.
        pendingResult.setResult(result);
        return pendingResult;
    }
}
