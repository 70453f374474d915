/*
 * Collects one ConnectionResult per API key and completes a task once every key has reported.
 * Construction maps each key to null and sets the countdown to the number of distinct keys. Each
 * onApiResult call stores the result and message and decrements the countdown. At zero, the task
 * fails with an AvailabilityException built from all results if any result was unsuccessful;
 * otherwise it succeeds with the error-message map.
 */
package app.core;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.AvailabilityException;

import java.util.Map;
import java.util.Set;

public final class ConnectionResultTracker{
    private final ExtendedArrayMap<ApiKey<?>, ConnectionResult> results; //map connection (from apiKey)
    private final ExtendedArrayMap<ApiKey<?>, String> errorMessages; //map errorMessage

    private final TaskCompletionSource<Map<ApiKey<?>, String>> taskSource; //task set result + errorMsg

    private boolean hasErrors;
    private int remaining;


    public ConnectionResultTracker(Iterable<? extends HasApiKey<?>> apiKeys) {
        this.errorMessages = new ExtendedArrayMap<>();
        this.taskSource = new TaskCompletionSource<>();
        this.hasErrors = false;
        this.results = new ExtendedArrayMap<>();
        for (HasApiKey apiKey : apiKeys) {
            this.results.put(apiKey.getApiKey(), null);
        }
        // Counting the key set rather than the iterable counts duplicates once: keys A, A, B give
        // remaining 2.
        this.remaining = this.results.keySet().size();
    }

    public final Set<ApiKey<?>> getApiKeys() {
        return this.results.keySet();
    }

    public final Task<Map<ApiKey<?>, String>> getTask() {
        return this.taskSource.getTask();
    }

    /**
     * Nothing stops the same key from reporting twice. That decrements remaining twice, so the
     * task can complete before another key has reported.
     */
    public final void onApiResult(ApiKey<?> apiKey, ConnectionResult connectionResult, String errorMsg) {
        this.results.put(apiKey, connectionResult);
        this.errorMessages.put(apiKey, errorMsg);
        --this.remaining;
        // A single result whose read() is false is enough to fail the whole batch.
        if (!connectionResult.read()) {
            this.hasErrors = true;
        }
        if (this.remaining == 0) {
            if (this.hasErrors) {
                AvailabilityException availabilityException = new AvailabilityException(this.results);
                this.taskSource.setException((Exception)availabilityException);
            } else {
                this.taskSource.setResult(this.errorMessages);
            }
        }
    }
}
