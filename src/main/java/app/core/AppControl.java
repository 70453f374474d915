package app.core;

import android.content.pm.PackageInfo;

import androidx.lifecycle.LiveData;

import java.util.List;

/**
 * App control (family rules for the child's apps): turning it on and off, its state, the time
 * stats of the controlled apps, and the counts of foreground events it has ignored.
 */
public interface AppControl extends SettingsCallback {

    /** Turns app control on or off. */
    void setEnabled(boolean enabled);

    /** Whether the child's app blocking is on (the family rules' app control rule). */
    LiveData<Boolean> enabledState();

    LiveData<Boolean> getLiveData2();

    /** Whether the child's daily time limits are on. */
    LiveData<Boolean> getAppState();

    /** The time stats of the controlled apps. */
    LiveData<AppControlTimeStats> getControlId();

    /** Remembers that the app control launch target has been seen. */
    void setLaunchTargetSeen(boolean seen);

    /** Foreground events from the system UI that were ignored since the last reset. */
    int getIgnoredSystemUiEventCount();

    /** Foreground events from the edge panel ("cocktail bar") that were ignored since the last reset. */
    int getIgnoredCocktailBarEventCount();

    void resetIgnoredSystemUiEventCount();

    void resetIgnoredCocktailBarEventCount();

    /** The packages installed on the device. */
    List<PackageInfo> getPackages();

    /** The counts of always-allowed and time-limited apps. */
    LiveData appStatsLiveData();

    /** Whether a bedtime is set for the child. */
    LiveData bedTimeConfiguredLiveData();

    /** Reads the time used today again and posts the new time stats. */
    void refreshTimeStatus();

    /** Nothing of this feature changes on an app upgrade (it is one of ConsentController's updatables). */
    @Override
    default void onUpgradeInfo(VpnStateListener upgradeInfo) {
    }
}
