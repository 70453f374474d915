package app.core;

/**
 * Callback interface for VPN state changes
 */
public interface SettingsCallback {
    /**
     * Receives the VPN state to react to, one call per notification.
     */
    void onUpgradeInfo(VpnStateListener upgradeInfo);

    /** onUpgradeInfo under the name the app upgrade calls. */
    default void onUpgrade(VpnStateListener upgradeInfo) {
        onUpgradeInfo(upgradeInfo);
    }
}
