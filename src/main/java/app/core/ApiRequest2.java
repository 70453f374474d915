/*
 * Immutable holder that ties a call result to its request id and the API wrapper client it belongs
 * to.
 */
package app.core;

public final class ApiRequest2 {

    public final ApiCallResult callback;
    public final int requestId;
    public final ApiWrapper<?> client;

    public ApiRequest2(ApiCallResult apiCallResult, int requestId, ApiWrapper<?> client) {
        this.callback = apiCallResult;
        this.requestId = requestId;
        this.client = client;
    }
}
