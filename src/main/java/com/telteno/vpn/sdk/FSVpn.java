package com.telteno.vpn.sdk;

import android.app.Notification;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Collection;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.core.WifiNetworks;

import org.json.JSONObject;

/**
 * Top-level API for VPN control. Use {@link FSVpnSdk#initialize} to get the instance.
 */
public interface FSVpn {

    /** Server value that selects the default server. */
    String SERVER_DEFAULT = null;

    /**
     * App-specific callbacks passed to {@link FSVpnSdk#initialize}.
     */
    interface AppCallbacks {

        /**
         * Notification ID for the foreground VPN service.
         */
        int getVpnServiceNotificationId();

        /**
         * Notification to show for the VPN service while it runs in the foreground.
         */
        Notification getVpnServiceNotification();

        /**
         * Whether the VPN service's notification is shared with other foreground services of
         * the app.
         */
        boolean isVpnServiceNotificationShared();
    }

    /**
     * Log output for the SDK.
     */
    interface Logger {
        void flush();

        void println(int priority, String tag, String message);
    }

    /**
     * Get currently selected VPN site.
     */
    Site getCurrentSite();

    /**
     * List of all VPN sites.
     */
    List<? extends Site> getAllSites();

    /**
     * List of available site groups.
     */
    List<? extends SiteGroup> getSiteGroups();

    /**
     * Get a site group by its ID.
     */
    SiteGroup getSiteGroup(String groupId);

    /**
     * Change current site.
     * @return true if the site was changed.
     */
    boolean setCurrentSite(String siteId);

    /**
     * Get a site by its ID.
     */
    Site getSite(String siteID);

    /**
     * VPN site that the SDK would select by default.
     */
    Site getDefaultSite();

    /**
     * Get site flag image.
     */
    Bitmap getSiteFlag(Context context, String flagID);

    /**
     * Register a listener for site changes.
     */
    void registerSiteListener(SiteListener listener);

    /**
     * Unregister a site listener.
     */
    void unregisterSiteListener(SiteListener listener);

    /**
     * Register VPN SDK status listeners.
     */
    void registerStatusListener(StatusListener listener, boolean callbackNow);

    /**
     * Register a listener for one type of status update.
     */
    void registerStatusListener(StatusListenerType listener);

    /**
     * Unregister VPN SDK status listeners.
     */
    void unregisterStatusListener(StatusListenerType listener);

    /**
     * Get the Subscription properties the SDK has received.
     */
    SubscriptionStatus getSubscriptionStatus();

    /**
     * Get the current status of the VPN system.
     */
    VpnConnectionStatus getVpnConnectionStatus();

    /**
     * Whether the VPN is enabled.
     */
    boolean isVpnEnabled();

    /**
     * Check whether consent has been given to use the VPN connection.
     */
    boolean hasVpnConsent(Context activity);

    /**
     * Enable or disable the VPN.
     *
     * @return True if status changed.
     */
    boolean setVpnEnabled(boolean enabled);

    /**
     * Browsing protection state and statistics.
     */
    boolean isBrowsingProtectionEnabled();
    void setBrowsingProtectionEnabled(boolean enabled);
    ProtectionFeatureStatistics getProtectionFeatureStatistics();

    /**
     * Tracking protection state.
     */
    boolean isTrackingProtectionEnabled();
    void setTrackingProtectionEnabled(boolean enabled);

    /**
     * HTTPS blocking mode of tracking and browsing protection; one of
     * HTTPS_BLOCKING_ENABLED or HTTPS_BLOCKING_DISABLED.
     */
    @HttpsMode String getTrackingProtectionHttpsMode();
    @HttpsMode String getBrowsingProtectionHttpsMode();
    void setTrackingProtectionHttpsMode(@HttpsMode String mode);
    void setBrowsingProtectionHttpsMode(@HttpsMode String mode);

    /**
     * Killswitch state.
     */
    boolean isKillswitchEnabled();
    void setKillswitchEnabled(boolean enabled);

    long getVpnByteCount();

    /**
     * Polls a pending information message.
     */
    ClientMessage pollInfoMessage();

    /**
     * Get the current protection log state.
     */
    ProtectionLogState getProtectionLogState();

    /**
     * Whether the protection log feature is available.
     */
    boolean isProtectionLogFeatureAvailable();

    /** @return the duration of protection logs. */
    long getProtectionLogDuration();

    /**
     * Start or stop the protection log.
     */
    void startProtectionLog(ProtectionLogConfigCallback callback);
    void stopProtectionLog(ProtectionLogConfigCallback callback);

    void eraseProtectionLogData(ProtectionLogConfigCallback callback);

    /**
     * Reports SDK-wide events rather than per-request results. Handlers are added and removed with
     * registerEventHandler and unregisterEventHandler.
     */
    interface EventHandler {
        /**
         * Called when the SDK fails to initialize; the callback can be used to retry.
         */
        void onInitializationFailed(String reason, RetryCallback callback);

        /**
         * Called when a device restart is needed.
         */
        void onDeviceRestartNeeded();

        /**
         * VPN errors reported through onVpnError.
         */
        enum VpnError {
            BLOCKED_BY_ALWAYS_ON_VPN_APP,
            CANNOT_CREATE_INTERFACE,
            CANNOT_EXCLUDE_APPS_WITH_RESTRICTED_USER,
        }
        void onVpnError(VpnError vpnError);

        /** SDK provides an error message to show to the user. */
        void onError(ClientMessage error);
        /** SDK provides information to show to the user. */
        void onInfo(ClientMessage message);

        /** Callback to retry initialization. */
        interface RetryCallback extends Parcelable {
            /**
             * Being Parcelable, the retry callback can be put into an Intent or Bundle and used
             * after crossing a component boundary.
             */
            void onRetry();
        }
    }

    /**
     * Register or unregister a handler for SDK events.
     */
    void registerEventHandler(EventHandler handler);
    void unregisterEventHandler(EventHandler handler);

    /**
     * Message from the SDK to show to the user.
     */
    interface ClientMessage extends Parcelable {
        /**
         * Short title for UI.
         */
        String getTitle();

        /**
         * Text description for UI.
         */
        String getText();

        /**
         * @return true if the user must upgrade to continue, false otherwise.
         */
        boolean isUpgradeRequired();

        /**
         * URL of the message link.
         */
        String getLinkURL();

        /**
         * Text of the message link.
         */
        String getLinkText();

        /**
         * Must be called when the message has been delivered to the user.
         */
        void onAcknowledge();
    }

    /**
     * Info representing subscription status.
     */
    interface SubscriptionStatus {
        /**
         * Will be false if subscription state hasn't been loaded yet
         */
        boolean isInitialized();
        /**
         * True if the subscription is enabled.
         */
        boolean isEnabled();
        /**
         * Timestamp for when subscription expires.
         */
        long getValidUntil();
        /**
         * Date for when subscription expires.
         */
        Date getExpiryDate();
        /**
         * Seconds left of subscription.
         */
        long getSecondsLeft();
        /**
         * True if status has been received from server
         */
        boolean isSyncedWithServer();
    }

    /** Listener for all status types. */
    interface StatusListener extends
            VpnConnectionStatusListener,
            VpnEnabledStatusListener,
            VpnByteCountListener,
            SubscriptionStatusListener,
            ProtectionFeatureStatisticsListener {
    }

    /** Listener for site changes, including flags. */
    interface SiteListener {
        void onSiteConfigChange();

        void onCurrentSiteChange(Site newSite);

        void onSiteFlagChange(String flagId);
    }
    /**
     * Listener for VPN connection status changes.
     */
    interface VpnConnectionStatusListener extends StatusListenerType {
        void onVpnConnectionStatusChange(VpnConnectionStatus newStatus);
    }

    /**
     * Listener for changes of the VPN enabled state.
     */
    interface VpnEnabledStatusListener extends StatusListenerType {
        void onVpnEnabledStatusChange(boolean vpnEnabled);
    }

    /**
     * Listener for VPN byte count changes.
     */
    interface VpnByteCountListener extends StatusListenerType {
        void onVpnByteCountChange(long byteCount);
    }

    /**
     * Listener for subscription status changes.
     */
    interface SubscriptionStatusListener extends StatusListenerType {
        void onSubscriptionStatusChange(SubscriptionStatus subscriptionStatus);
    }

    /**
     * Blocked counts of the protection features.
     */
    interface ProtectionFeatureStatistics {
        long getBrowsingProtectionBlockedCount();

        long getTrackingProtectionBlockedCount();
    }

    interface ProtectionFeatureStatisticsListener extends StatusListenerType {
        void onProtectionFeatureStatisticsChange(ProtectionFeatureStatistics statistics);
    }

    /**
     * Marker for the status listener types.
     */
    interface StatusListenerType {
    }

    /** VPN site. */
    interface Site {
        String getId();
        String getDisplayNameShort();
        String getDisplayNameLine1();
        String getDisplayNameLine2();
        String getDisplayNameLong();
        double getLatitude();
        double getLongitude();

        String getFlagId();

        String getGroupId();
    }

    /** Group of VPN sites. */
    interface SiteGroup {
        String getId();
        String getDisplayName();
        List<String> getSiteIds();
    }

    /** Callback for subscription activation. */
    interface ActivationCallback {
        /** Called when status retrieved. */
        void onSuccess(SubscriptionStatus subscriptionStatus);
        /** Called on error. */
        void onError(ActivationCallback.Error error);

        /**
         * This enum is separate from the deprecated TokenError. It names the retry case Again
         * rather than TokenAgain and adds SubNotExt, so the two cannot be mapped one to one by
         * name.
         */
        enum Error {
            InvalidToken,
            BadParameter,
            Again,
            UnknownReason,
            RequestFailed,
            RequestIgnored,
            SubNotExt

        }
    }
    /**
     * Activates the subscription with a token.
     *
     * @param tokenBlob A token that comes from the billing system.
     */
    void activateSubscription(String tokenBlob, ActivationCallback callback);

    /**
     * Activates the subscription with partner billing data.
     */
    void activateSubscription(JSONObject partnerBillingRequest, final JSONObject billingToken, final ActivationCallback callback);
    /**
     * Callback for {@link #applySubscriptionToken(String, SubscriptionTokenCallback)}.
     */
    @Deprecated
    interface SubscriptionTokenCallback {
        enum TokenError {
            InvalidToken,
            BadParameter,
            TokenAgain,
            UnknownReason,
            RequestFailed,
            RequestIgnored
        }

        /** Called when status retrieved. */
        void onSuccess(SubscriptionStatus subscriptionStatus);
        /** Called on error. */
        void onError(TokenError reason);
    }
    /**
     * Applies a subscription token.
     *
     * @param token A token that comes from the billing system.
     * @deprecated Use {@link #activateSubscription(String, ActivationCallback)}
     */
    @Deprecated
    void applySubscriptionToken(String token, SubscriptionTokenCallback callback);

    /** Deactivates the SDK subscription. */
    void deactivateSubscription(ActivationCallback deactivationCallback);

    /**
     * SOURCE retention drops this annotation at compile time. Nothing checks at runtime that a
     * mode is "on" or "off", so callers must pass one of the two constants below.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface HttpsMode {}
    /**
     * These string values are what get/set HttpsMode methods exchange. Changing them changes the
     * values those methods pass in and return.
     */
    String HTTPS_BLOCKING_ENABLED = "on";
    String HTTPS_BLOCKING_DISABLED = "off";

    enum VpnConnectionStatus {
        UNKNOWN,
        DISCONNECTED,
        NO_NETWORK,
        CONNECTING,
        CONNECTED,
        SUSPENDED,
    }

    interface ProtectionLogState {
        boolean isEnabled();
        long getStartTime();
        long getEndTime();
        long getExpiryTime();
    }

    interface ProtectionLogConfigCallback {
        void onSuccess(ProtectionLogState state);
        void onError(String reason);
    }

    interface RequestResult {
        /**
         * Codes 1 to 6 are specific failures and 99 is the catch-all. Code 0 is the only success
         * code defined here.
         */
        int RESULT_OK = 0;
        int NO_CONNECTION = 1;
        int TIMEOUT_ERROR = 2;
        int AUTH_FAILURE = 3;
        int NETWORK_ERROR = 4;
        int PARSE_ERROR = 5;
        int SERVER_ERROR = 6;
        int UNKNOWN_ERROR = 99;

        int getResultCode();
        boolean isSuccess();
    }

    /**
     * Callback from status check.
     */
    interface NetworkRequestCallback {
        /**
         * Called with information on success or failure.
         */
        void onRequestFinished(RequestResult result);
    }

    /**
     * Requests the status from the server.
     *
     * @return true if the request was started.
     */
    boolean requestStatusFromServer(NetworkRequestCallback callback);

    /**
     * The batch loop is controlled by the callback. processResponse returning false stops
     * processing, and allowNextBatch decides whether another batch is requested.
     */
    interface ProtectionLogDataCallback {
        /**
         * @param response one response of protection log data
         * @return false to interrupt
         */
        boolean processResponse(JSONObject response);

        /** Whether the next batch may be requested. */
        boolean allowNextBatch();

        void onError(String reason);
    }

    boolean requestProtectionLogData(ProtectionLogDataCallback callback);

    /**
     * Current time at the server.
     */
    long getCurrentServerTime();

    /**
     * Bits for the trusted network types.
     */
    int NETWORK_TYPE_ANY = 0xFF;
    /**
     * Each type is a separate bit, so they combine with OR. For example, MOBILE | WIFI = 3, and
     * NETWORK_TYPE_ANY (0xFF) has all eight low bits set, covering all three.
     */
    int NETWORK_TYPE_MOBILE = 1;
    int NETWORK_TYPE_WIFI = 2;
    int NETWORK_TYPE_ETHERNET = 4;

    /**
     * Returns network types that are assumed to be safe enough to disable VPN when attached to.
     */
    int getTrustedNetworkTypes();

    /**
     * Set network types that are assumed to be safe enough to disable VPN when attached to.
     * @param trustedNetworkTypes bitmask of OR'ed NETWORK_TYPE_* items
     */
    void setTrustedNetworkTypes(int trustedNetworkTypes);

    /**
     * Get the WiFi access points that the user has marked as trusted.
     */
    Set<WifiKey> getTrustedWifis();

    /**
     * Set the WiFi access points that the user has marked as trusted.
     *
     * @see #getTrustedWifis()
     */
    void setTrustedWifis(Set<WifiKey> trustedWifis);

    /**
     * Set/get applications to exclude from the VPN.
     */
    Set<String> getExcludedApps();
    /**
     * These are package names of apps whose traffic bypasses the VPN.
     */
    void setExcludedApps(Set<String> excludedApps);

    /**
     * This takes a bit mask, like setTrustedNetworkTypes.
     */
    void enableSiteFlags(int bitFlags);

    /**
     * Key identifying a WiFi network.
     */
    final class WifiKey implements Parcelable {
        /**
         * Parcelable requires this static CREATOR to rebuild a WifiKey from a Parcel. It delegates
         * to the package-private Parcel constructor.
         */
        public static final Parcelable.Creator<WifiKey> CREATOR = new Parcelable.Creator<WifiKey>() {
            @Override
            public final WifiKey createFromParcel(Parcel parcel) {
                return new WifiKey(parcel);
            }

            @Override
            public final WifiKey[] newArray(int size) {
                return new WifiKey[size];
            }
        };
        private String key;

        public WifiKey(String key) {
            this.key = key;
        }

        /**
         * Reads exactly one string, so it must stay in step with writeToParcel, which writes only
         * the key.
         */
        WifiKey(Parcel parcel) {
            key = parcel.readString();
        }

        @Deprecated
        public WifiKey(WifiConfiguration configuration) {
            // The key here comes from configurationKey, while the WifiInfo constructor uses
            // connectionKey.
            key = WifiNetworks.toSsidString(configuration);
        }

        public WifiKey(WifiInfo info) {
            key = WifiNetworks.ssidOf(info);
        }

        public final boolean isProtected() {
            // A key counts as protected exactly when WifiNetworks does not report it as
            // unprotected.
            return !WifiNetworks.isUnsecured(key);
        }

        public final String getDisplaySSID() {
            return WifiNetworks.parseSsid(key);
        }

        /** @return the key of the current WiFi network, or null if there is none. */
        public static WifiKey getCurrentWifi() {
            // Returns null when there is no current WiFi key, so callers must check for null
            // before using the result.
            String currentKey = WifiNetworks.currentSsid();
            return currentKey != null ? new WifiKey(currentKey) : null;
        }

        @Override
        public final int hashCode() {
            // Hash and equality both depend only on the key string. Keys built from a string, a
            // WifiInfo or a parcel therefore match in a HashSet when their key strings are equal.
            return key != null ? key.hashCode() : 0;
        }

        @Override
        public final boolean equals(Object other) {
            // TextUtils.equals treats two null keys as equal and a null key as unequal to a
            // non-null one.
            return other instanceof WifiKey && TextUtils.equals(key, ((WifiKey) other).key);
        }

        @Override
        public final void writeToParcel(Parcel parcel, int flags) {
            // Only the key string is written. Any field added to WifiKey must be written here and
            // read in the Parcel constructor in the same order.
            parcel.writeString(key);
        }

        /** Non-empty keys of the given WiFi keys. */
        static Set<String> toStrings(Collection<WifiKey> wifiKeys) {
            // A null collection yields an empty set rather than null. Empty keys are dropped and
            // duplicates collapse, so ["a", "", "a"] becomes {"a"}.
            Set<String> set = new HashSet<>();
            if (wifiKeys != null) {
                for (WifiKey wifiKey : wifiKeys) {
                    String value = wifiKey.key;
                    if (!TextUtils.isEmpty(value)) {
                        set.add(value);
                    }
                }
            }
            return set;
        }

        /** WiFi keys for the given non-empty strings. */
        public static Set<WifiKey> fromStrings(Collection<String> values) {
            // This is the mirror of toStrings: null input gives an empty set and empty strings are
            // skipped. fromStrings(toStrings(keys)) keeps every non-empty key.
            Set<WifiKey> set = new HashSet<>();
            if (values != null) {
                for (String value : values) {
                    if (!TextUtils.isEmpty(value)) {
                        set.add(new WifiKey(value));
                    }
                }
            }
            return set;
        }

        @Override
        public final int describeContents() {
            // This returns 0 because the parcel holds only a string and no file descriptors.
            return 0;
        }
    }
}
