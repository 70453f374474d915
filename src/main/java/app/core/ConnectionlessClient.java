/*
 * Client that forwards call execution, looper lookup and context lookup to an ApiWrapper and keeps
 * no connection of its own. Its superclass receives a message saying that unsupported methods must
 * not be called.
 */
package app.core;

import com.google.android.gms.common.api.Api;

import android.content.Context;
import android.os.Looper;

public final class ConnectionlessClient<O extends Api.ApiOptions> extends ClientBase {
    private final ApiWrapper<O> apiWrapper;

    public ConnectionlessClient(ApiWrapper<O> apiWrapper) {
        super(
                "Method is not supported by connectionless client. APIs supporting connectionless client must not call this method.");
        this.apiWrapper = apiWrapper;
    }

    @Override
    public final <A extends Api.ClientRequest, T extends ApiCalls.TypedApiCall<? extends Result, A>> T execute(T call) {
        return apiWrapper.execute(call);
    }

    @Override
    public final Looper getLooper() {
        return apiWrapper.getLooper();
    }

    @Override
    public final Context getContext() {
        return apiWrapper.getContext();
    }

    /**
     * Callbacks are neither stored nor invoked, so adding or removing one has no effect.
     */
    @Override
    public final void addCallback(TransformedResultImpl call) {
    }

    @Override
    public final void removeCallback(TransformedResultImpl call) {
    }
}
