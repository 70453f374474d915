/*
 * Callback contract for connection success with a Bundle, a state change with an int code and
 * flag, and failure with a ConnectionResult.
 */
package app.core;

import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;

public interface ClientCallbacks {
    void onConnected(Bundle bundle);

    void onStateChanged(int code, boolean value);

    void onConnectionFailed(ConnectionResult connectionResult);
}
