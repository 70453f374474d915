/*
 * Runnable that reports a failure with a new ConnectionResult of code 4 to the sign-in helper's
 * callbacks when run.
 */
package app.core;

import com.google.android.gms.common.ConnectionResult;

final class ConnectionTimeoutRunnable implements Runnable {
    private final SignInHelper helper;

    ConnectionTimeoutRunnable(SignInHelper signInHelper) {
        this.helper = signInHelper;
    }

    @Override
    public final void run() {
        this.helper.callbacks.onConnectionFailed(new ConnectionResult(4));
    }
}
