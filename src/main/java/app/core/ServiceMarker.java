package app.core;

import androidx.lifecycle.LiveData;

/**
 * Banking protection: turned on and off with the browsing protection feature, and whether it is
 * active now.
 */
public interface ServiceMarker extends SettingsCallback {

    void setEnabled(boolean enabled);

    /** Whether banking protection is active; no value yet counts as not active. */
    LiveData<Boolean> isBankingProtectionActive();

    /** isBankingProtectionActive under the name the start-up use case follows. */
    default LiveData<Boolean> getState() {
        return isBankingProtectionActive();
    }

    /** Nothing of this feature changes on an app upgrade (it is one of ConsentController's updatables). */
    @Override
    default void onUpgradeInfo(VpnStateListener upgradeInfo) {
    }
}
