/*
 * Receives a finished request's result: content type, status, error code and callback.
 */
package app.core;

public interface ResponseListener {
    void onResult(ResponseInfo responseInfo);

    interface ResponseInfo {
        String getContentType();

        int getStatus();

        int getErrorCode();

        ReputationCallback getCallback();
    }
}
