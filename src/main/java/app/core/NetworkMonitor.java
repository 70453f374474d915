package app.core;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.NetworkRequest;
import android.provider.Settings;

public final class NetworkMonitor {

    /**
     * Created lazily by getInstance; the instance methods dereference it without a null check, so
     * obtain the monitor through getInstance first.
     */
    public static ConnectivityProvider provider = null;
    public boolean metered = false;

    /**
     * Once this is PERMISSION_DENIED it stays that way, because updateConnectionType returns early
     * on that value.
     */
    public ConnectionType connectionType = ConnectionType.UNKNOWN;

    /**
     * Set by the scanning service while it runs.
     */
    public boolean active = false;

    /**
     * Reads the current connection for the registering service; a denied permission leaves
     * connectionType at PERMISSION_DENIED.
     */
    public final void register(Context context) {
        updateConnectionType(context);
    }

    //region connectivity

    public enum ConnectionType {
        UNKNOWN(),
        NO_CONNECTIVITY(),
        WIFI_AVAILABLE(),
        MOBILEDATA_AVAILABLE(),
        OTHER_CONNECTION_AVAILABLE(),
        PERMISSION_DENIED(),
        MOBILEDATA_ROAMING(),
        OTHER_CONNECTION_ROAMING();
    }

    public interface ConnectivityProvider {
        boolean isConnected(Context context, int connectivity_type);

        boolean isRoaming(Context context, int connectivity_type);

        boolean isMetered(Context context);

        boolean isDataRoamingEnabled(Context context);

		void unregisterCallback();
    }

    public static final class SystemConnectivity implements ConnectivityProvider {

        private ConnectivityManager connectivityManager = null;
		private ConnectivityManager.NetworkCallback networkCallback;
        /**
         * Starts true, so isMetered reports metered until the first onCapabilitiesChanged report
         * arrives.
         */
        boolean metered = true;

        protected SystemConnectivity() { }

        /**
         * Registers at most one callback per provider; later calls reuse the stored manager and
         * callback.
         */
        private void registerCallback(Context context) {
            if (connectivityManager == null) connectivityManager = (ConnectivityManager)
                    context.getSystemService(Context.CONNECTIVITY_SERVICE);

            if (networkCallback == null) {
            	networkCallback = new NetworkCallbackImpl(this);
                connectivityManager.registerNetworkCallback(
            		new NetworkRequest.Builder().build(),
					networkCallback
            	);
			}
		}

        @Override
        public final boolean isDataRoamingEnabled(Context context) {
            boolean enabled = false;
            try {
                // Only the value 1 counts as enabled; a missing setting or any runtime failure
                // yields false.
                if (Settings.Secure.getInt(context.getContentResolver(), Settings.Global.DATA_ROAMING) == 1)
                    enabled = true;
            }
            catch (Settings.SettingNotFoundException | RuntimeException ignore) { }
            return enabled;
        }

        @Override
        public final boolean isConnected(Context context, int connectivity_type) {
            registerCallback(context);
            // -100 selects the active network instead of a fixed network type. Registering first
            // guarantees connectivityManager is set before use.
            NetworkInfo info = (connectivity_type == -100) ? connectivityManager.getActiveNetworkInfo() : connectivityManager.getNetworkInfo(connectivity_type);
            return (info != null && info.isConnected());
        }

        @Override
        public final boolean isRoaming(Context context, int connectivity_type) {
            registerCallback(context);
            NetworkInfo info = (connectivity_type == -100) ? connectivityManager.getActiveNetworkInfo() : connectivityManager.getNetworkInfo(connectivity_type);
            return (info != null && info.isRoaming());
        }

        @Override
        public final boolean isMetered(Context context) {
            // Reflects the last capabilities report from any network matching the request, not
            // necessarily the active one.
            registerCallback(context);
            synchronized (this) { return metered; }
        }

		@Override
		public final void unregisterCallback() {
        	// Unregistering an unknown callback throws IllegalArgumentException; the field is
        	// cleared only on success.
        	if (connectivityManager != null && networkCallback != null) {
				try {
					connectivityManager.unregisterNetworkCallback(networkCallback);
					networkCallback = null;
				}
                catch (IllegalArgumentException ignore) { }

			}
		}
    }

    /**
     * Uses the same lock as isMeteredConnection; Java monitors are reentrant, so the nested call
     * does not block.
     */
    private boolean checkMetered(Context context) {
        synchronized(this) {
            return provider.isMetered(context);
        }
    }

    /**
     * Checks the connectivity of the device and sets the current {@link ConnectionType}.
     * @return {@code true} if the connection type has changed
     */
    public final boolean updateConnectionType(Context context) {
        boolean result = false;
        ConnectionType previous = connectionType;
        // PERMISSION_DENIED is terminal: no further checks are made and no change is reported.
        if (connectionType == ConnectionType.PERMISSION_DENIED) return false;
        try {
            // Priority is Wi-Fi, then mobile, then whatever network is active; roaming is checked
            // only for the latter two.
            connectionType = (provider.isConnected(context, ConnectivityManager.TYPE_WIFI)) ? ConnectionType.WIFI_AVAILABLE :
                    (provider.isConnected(context, ConnectivityManager.TYPE_MOBILE)) ?
                            (provider.isRoaming(context, ConnectivityManager.TYPE_MOBILE) ?
                                    ConnectionType.MOBILEDATA_ROAMING  : ConnectionType.MOBILEDATA_AVAILABLE) :
                            (provider.isConnected(context, -100)) ? (provider.isRoaming(context, -100) ?
                                    ConnectionType.OTHER_CONNECTION_ROAMING  : ConnectionType.OTHER_CONNECTION_AVAILABLE) : ConnectionType.NO_CONNECTIVITY;
        } catch (SecurityException e) {
            connectionType = ConnectionType.PERMISSION_DENIED;
        }
        // Roaming types never survive this block: with data roaming off they become
        // NO_CONNECTIVITY, otherwise their non-roaming counterparts.
        if (connectionType == ConnectionType.MOBILEDATA_ROAMING || connectionType == ConnectionType.OTHER_CONNECTION_ROAMING) {
            if (!provider.isDataRoamingEnabled(context)) {
                connectionType = ConnectionType.NO_CONNECTIVITY;
            } else if (connectionType == ConnectionType.MOBILEDATA_ROAMING){
                connectionType = ConnectionType.MOBILEDATA_AVAILABLE;
            } else if (connectionType == ConnectionType.OTHER_CONNECTION_ROAMING){
                connectionType = ConnectionType.OTHER_CONNECTION_AVAILABLE;
            }
        }
        // Mobile data counts as a connection only when the ULSETT_a3 flag reads true.
        if ((connectionType == ConnectionType.MOBILEDATA_AVAILABLE) &&
           (!UltralightSettings.getInstance().readBoolean("ULSETT_a3"))) {
                    connectionType = ConnectionType.NO_CONNECTIVITY;
        }
        // Runs last, so it overrides every earlier result, Wi-Fi and PERMISSION_DENIED included,
        // whenever ULSETT_a14 reads false and the provider reports metered.
        if ((!UltralightSettings.getInstance().readBoolean("ULSETT_a14") && checkMetered(context)))
            connectionType = ConnectionType.NO_CONNECTIVITY;

        // Logs enum ordinals, so reordering the ConnectionType constants changes the logged
        // numbers.
        UltralightLog.debug("Ultralight", "nsm: " + connectionType.ordinal() + " " + previous.ordinal());
        if (previous != connectionType) result = true;
        return result;
    }

    final public boolean isMetered() {
        synchronized (this) { return this.metered; }
    }

    /**
     * The monitor is usable once getInstance has set up its connectivity provider.
     */
    public final boolean isEnabled() {
        return provider != null;
    }

    /**
     * Re-reads the connection; true when any usable network is up (see isMeteredConnection).
     */
    public final boolean isConnected(Context c) {
        return isMeteredConnection(c);
    }

    public final boolean isMeteredConnection(Context c) {
        synchronized(this) {
            updateConnectionType(c);
            // After the update only NO_CONNECTIVITY yields false, since UNKNOWN is never assigned
            // and roaming types are already mapped away.
            if (connectionType == ConnectionType.PERMISSION_DENIED) return true;
            if (connectionType == ConnectionType.WIFI_AVAILABLE
                    || connectionType == ConnectionType.OTHER_CONNECTION_AVAILABLE) return true;
            return (connectionType == ConnectionType.MOBILEDATA_AVAILABLE);
        }
    }

    private static final NetworkMonitor INSTANCE = new NetworkMonitor();

    public static NetworkMonitor getInstance() {
        synchronized (NetworkMonitor.class) {
            // The class lock ensures that concurrent first calls create only one provider.
            if (provider == null) provider = new SystemConnectivity();
            return INSTANCE;
        }
    }

    //endregion connectivity
}
