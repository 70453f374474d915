/*
 * Callback for an install request, told of success, failure, or a new integer state.
 */
package app.core;

public interface InstallStateCallback {
    void onSuccess();

    void onFailure();

    void onStateChanged(int n);
}
