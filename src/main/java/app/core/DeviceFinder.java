package app.core;

import androidx.lifecycle.LiveData;

import com.telteno.ucf.interfaces.finder.FinderStatus;

/**
 * The device finder (anti-theft): whether it is on, its status and the alarm. DeviceFinderImpl is
 * the one implementation, registered under this key.
 */
public interface DeviceFinder extends SettingsCallback {

    /** Turns the finder on or off. */
    void setEnabled(boolean enabled);

    /** Marks the finder active (started) or not. */
    void setActive(boolean active);

    /** Stores whether the user turned the finder on (the activate-finder use case); on also starts it. */
    void update(boolean enabled);

    /** Keeps whether the user confirmed skipping the finder's location access (FinderHandler, the permissions screen's skip). */
    void handle(boolean skipped);

    /** Stops the finder alarm if it is ringing (the stop-alarm use case). */
    void start();

    /** Recomputes the status. */
    void refresh();

    /** Remembers that the discovery notification was shown. */
    void markShown();

    /** Whether the finder is on. */
    LiveData<Boolean> getActive();

    /** The current value of getActive(). */
    Boolean isActive();

    LiveData<Boolean> stateHolder();

    LiveData<Boolean> observeSessionState();

    LiveData<Boolean> getResultWrapper();

    /** Whether the alarm is ringing. */
    LiveData<Boolean> getAlarmOngoing();

    /** Whether the finder has been turned on before. */
    LiveData<Boolean> manifestState();

    /** Whether the finder is on (the finder-active use case). */
    LiveData<Boolean> resourceState();

    LiveData<FinderStatus> getStatus();

    LiveData<FinderStatus> observe();

    /** Whether the alarm is ringing (the alarm-ongoing use case). */
    LiveData<Boolean> find();

    /** Whether the licence gives the finder (the licence's protection level sets it through setEnabled). */
    boolean isProvisioned();

    /** Whether the user skipped the finder's location access (FinderPermissionCheck then asks for no location). */
    boolean isLocated();

    /** Whether device admin is allowed (active). */
    boolean isAllowed();

    boolean isDeviceFound();

    boolean isFound();

    boolean hasLocationPermission();

    /** Nothing of this feature changes on an app upgrade (it is one of ConsentController's updatables). */
    @Override
    default void onUpgradeInfo(VpnStateListener upgradeInfo) {
    }
}
