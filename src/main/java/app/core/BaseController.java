package app.core;

/**
 * What every controller (analytics, push, provisioning, profile sync) is told: the tenant it
 * works for, and the state handed over by a settings upgrade.
 */
public interface BaseController {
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
}
