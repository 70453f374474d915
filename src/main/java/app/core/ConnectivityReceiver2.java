/*
 * Watches the platform connectivity broadcast and tells each registered listener when the
 * connected state or the active link properties differ from those of the previous broadcast. The
 * constructor registers the receiver with the given context, so creating one starts delivery.
 * onReceive compares the new values with lastConnected and lastLinkProperties, notifies the
 * listeners while holding the list's lock, then keeps the new values for the next comparison.
 */
package app.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;
import android.util.Log;

import java.lang.reflect.Method;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

final class ConnectivityReceiver2 extends BroadcastReceiver {
    /**
     * Result of the reflective lookup at the previous broadcast, or null when there was none or
     * the lookup failed; compared with the next result to detect a link change.
     */
    private Object lastLinkProperties;
    /**
     * A wrapped list, so adds from other threads are locked, but iterating it must hold the list's
     * own lock, as onReceive does.
     */
    final List<ConnectivityListener> listeners = Collections.synchronizedList(new LinkedList<ConnectivityListener>());
    /**
     * Null until the first broadcast, so that broadcast counts as a state change and notifies
     * every listener.
     */
    private Boolean lastConnected = null;
    final ConnectivityManager connectivityManager;
    private final TelephonyManager telephonyManager;

    abstract static class ConnectivityListener {
        public abstract void onConnectivityChanged(boolean connected, String networkType, String carrier);
    }

    public ConnectivityReceiver2(Context context) {
        connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        context.registerReceiver(this, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
            NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
            boolean isConnected = activeNetwork != null && activeNetwork.isConnected();
            boolean stateChanged = lastConnected == null || lastConnected != isConnected;
            lastConnected = isConnected;

            Object currentLinkProperties = getLinkProperties();
            boolean linkPropertiesChanged = !linkPropertiesEqual(lastLinkProperties, currentLinkProperties);

            // Example: staying on one network whose link properties compare equal sends nothing,
            // while losing the active network flips isConnected to false and notifies.
            if (stateChanged || linkPropertiesChanged) {
                synchronized (listeners) {
                    for (ConnectivityListener listener : listeners) {
                        boolean connected = lastConnected;
                        String connectionType = null;
                        NetworkInfo activeInfo = connectivityManager.getActiveNetworkInfo();
                        // networkType is "WIFI" for Wi-Fi and the subtype name for mobile. It is
                        // null for any other type, or when no network is connected or connecting.
                        if (activeInfo != null && activeInfo.isConnectedOrConnecting()) {
                            if (activeInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                                connectionType = "WIFI";
                            } else if (activeInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                                connectionType = activeInfo.getSubtypeName();
                            }
                        }
                        // The carrier name is passed for every network type, Wi-Fi included.
                        String networkOperator = telephonyManager.getNetworkOperatorName();
                        listener.onConnectivityChanged(connected, connectionType, networkOperator);
                    }
                }
            }

            lastConnected = isConnected;
            lastLinkProperties = currentLinkProperties;
        }
    }

    // getActiveLinkProperties is hidden API, so it is reached through reflection
    private Object getLinkProperties() {
        try {
            // getMethod finds only public methods. If the lookup or the call throws, the error is
            // logged and null is returned.
            Method method = connectivityManager.getClass().getMethod("getActiveLinkProperties");
            return method.invoke(connectivityManager);
        } catch (Exception e) {
            PipelineLog.error("Upstream.UpstreamBroadcastReceiver", e.toString());
            PipelineLog.error("Upstream.UpstreamBroadcastReceiver", Log.getStackTraceString(e));
            return null;
        }
    }

    private static boolean linkPropertiesEqual(Object props1, Object props2) {
        // Two nulls count as unchanged, so while the lookup keeps failing, only flips of the
        // connected state notify listeners.
        if (props1 == null && props2 == null) {
            return true;
        }
        if (props1 == null || props2 == null) {
            return false;
        }
        try {
            // equals is resolved on the runtime class, so that class's own override decides; any
            // failure is logged and reported as a change.
            Method method = props1.getClass().getMethod("equals", Object.class);
            return (Boolean) method.invoke(props1, props2);
        } catch (Exception e) {
            PipelineLog.error("Upstream.UpstreamBroadcastReceiver", e.toString());
            PipelineLog.error("Upstream.UpstreamBroadcastReceiver", Log.getStackTraceString(e));
            return false;
        }
    }
}
