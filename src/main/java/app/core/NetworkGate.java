package app.core;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Tells the scanner whether a reputation lookup can reach the network at all.
 */
public final class NetworkGate {

    private static NetworkGate instance;

    private NetworkGate() {
    }

    public static synchronized NetworkGate instance() {
        if (instance == null) {
            instance = new NetworkGate();
        }
        return instance;
    }

    public final boolean isAvailable(Context context) {
        ConnectivityManager connectivityManager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) {
            return false;
        }
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }
}
