package app.core;

import android.content.pm.PackageInfo;

import androidx.lifecycle.LiveData;

import io.reactivex.observers.DisposableObserver;

import java.util.Date;
import java.util.List;

/**
 * The app control engine as AppControlViewModel implements it. The AppControl members that the rest
 * of the app calls are handed on to the engine's own members here.
 */
public interface AppControlContract extends AppControl {

    LiveData activeLiveData();

    LiveData blockingLiveData();

    LiveData timeLimitsEnabledLiveData();

    LiveData statusLiveData();

    LiveData activeStateLiveData();

    LiveData foregroundServiceActiveLiveData();

    LiveData safeBrowserEnforcedLiveData();

    LiveData bedTimeConfiguredLiveData();

    LiveData appStatsLiveData();

    void setApplicationControlEnabled(boolean enabled);

    boolean isActive();

    void setActive(boolean active);

    void reset();

    void onAppUpgraded(UpgradeInfo upgradeInfo);

    void refreshTimeStatus();

    void setSafeBrowsing(boolean enabled);

    List<PackageInfo> getPackages();

    void setHasConsent(boolean consent);

    void setKeepNotification(boolean keep);

    void setPendingFlag(boolean pending);

    Date getBedtimeNotifiedDate();

    void setBedtimeNotifiedDate(Date date);

    Date getDailyLimitNotifiedDate();

    void setDailyLimitNotifiedDate(Date date);

    int getCountA();

    int getCountB();

    void observeBlockInfo(DisposableObserver<AsyncResult<AppControlBlockInfo>> observer);

    void observeWhitelistBlockInfo(DisposableObserver<AsyncResult<AppControlBlockInfo>> observer);

    void observeBlockInfoSettings(DisposableObserver<AsyncResult<AppControlBlockInfo>> observer);

    void observeBlockInfoStats(DisposableObserver<AsyncResult<AppControlBlockInfo>> observer);

    void resetCountA();

    void resetCountB();

    void setComplianceEnabled(boolean enabled);

    void applyComplianceWhitelist(boolean apply);

    void updateComponentWhitelist(boolean update);

    /** The feature is turned on or off (licence, settings): the engine's active state. */
    @Override
    default void setEnabled(boolean enabled) {
        setActive(enabled);
    }

    @SuppressWarnings("unchecked")
    @Override
    default LiveData<Boolean> enabledState() {
        return blockingLiveData();
    }

    @SuppressWarnings("unchecked")
    @Override
    default LiveData<Boolean> getLiveData2() {
        return activeStateLiveData();
    }

    @SuppressWarnings("unchecked")
    @Override
    default LiveData<Boolean> getAppState() {
        return timeLimitsEnabledLiveData();
    }

    @SuppressWarnings("unchecked")
    @Override
    default LiveData<AppControlTimeStats> getControlId() {
        return statusLiveData();
    }

    @Override
    default void setLaunchTargetSeen(boolean seen) {
        setPendingFlag(seen);
    }

    @Override
    default int getIgnoredSystemUiEventCount() {
        return getCountA();
    }

    @Override
    default int getIgnoredCocktailBarEventCount() {
        return getCountB();
    }

    @Override
    default void resetIgnoredSystemUiEventCount() {
        resetCountA();
    }

    @Override
    default void resetIgnoredCocktailBarEventCount() {
        resetCountB();
    }
}
