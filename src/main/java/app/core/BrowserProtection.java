package app.core;

import androidx.lifecycle.LiveData;

/**
 * Browsing protection as a feature of the app (BrowserProtectionController): provisioned or not,
 * its engine on or off, the count of blocked sites, and the settings it refreshes and upgrades.
 * Koin hands it out as TimerSource.
 */
public interface BrowserProtection extends TimerSource, SettingsCallback {

    LiveData getForegroundServiceActive();

    LiveData getEngineEnabled();

    LiveData getLazyLiveData();

    LiveData getProvisionedLive();

    LiveData<Long> getCounter();

    boolean isProvisioned();

    void setProvisioned(boolean provisioned);

    void setEngineEnabled(boolean enabled);

    void refresh();

    void upgrade(VpnStateListener upgradeInfo);

    void onStateChanged(boolean isForegroundServiceActive);

    /** The app upgrade's state, taken under the name upgrade. */
    @Override
    default void onUpgradeInfo(VpnStateListener upgradeInfo) {
        upgrade(upgradeInfo);
    }
}
