package app.core;

/**
 * What every controller (analytics, push, provisioning, profile sync) is told: the tenant it
 * works for, and the state handed over by a settings upgrade.
 */
public interface BaseController extends SettingsCallback {
    void setTenantId(String tenantId);

    /**
     * The upgrade state; PushRegistrar takes it under this name.
     */
    default void migrateSettings(VpnStateListener upgradeInfo) {
    }

    /**
     * The upgrade state; ProfileSync takes it under this name.
     */
    default void onStateChanged(VpnStateListener state) {
    }

    /** The app upgrade hands its state on under both names above. */
    @Override
    default void onUpgradeInfo(VpnStateListener upgradeInfo) {
        migrateSettings(upgradeInfo);
        onStateChanged(upgradeInfo);
    }
}
