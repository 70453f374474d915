/*
 * Completion callback that drops a finished call from its PendingResultRegistry, so cancelAll and
 * releaseAll no longer see it.
 */
package app.core;

final class RegistryCallback implements PendingResultListener {
    private final PendingResultRegistry registry;

    @Override
    public final void onComplete(ApiPendingResult<?> apiCall) {
        this.registry.pendingResults.remove(apiCall);
        apiCall.getApiKey();
    }

    RegistryCallback(PendingResultRegistry registry) {
        this.registry = registry;
    }
}
