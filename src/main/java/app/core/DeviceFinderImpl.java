package app.core;

import android.Manifest;
import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.telteno.ucf.finder.FinderForegroundService;
import com.telteno.ucf.interfaces.finder.FinderStatus;

/**
 * The device finder. Its state is kept in FinderStateStore; while it is active the finder
 * foreground service runs with the notification it was built with, and FinderStatusHandler keeps
 * the status up to date.
 */
public final class DeviceFinderImpl implements DeviceFinder {
    private final Context context;
    private final SettingsProvider settingsProvider;
    private final ServiceStateHolder serviceStateHolder;
    private final LifecycleController deviceAdmin;
    private final AnalyticsTracker analyticsTracker;
    private final Notification notification;
    private final FinderStateStore store;
    private final MutableLiveData<Boolean> active;
    private final MutableLiveData<Boolean> alarmOngoing;
    private final MutableLiveData<Boolean> turnedOnBefore;
    private final MutableLiveData<Boolean> permissionsHandled;
    private final MediatorLiveData<FinderStatus> status;
    private final FinderStatusHandler statusHandler;

    public DeviceFinderImpl(Context context, SettingsProvider settingsProvider, ServiceStateHolder serviceStateHolder,
                            LifecycleController lifecycleController, AnalyticsTracker analyticsTracker,
                            Notification notification) {
        this.context = context;
        this.settingsProvider = settingsProvider;
        this.serviceStateHolder = serviceStateHolder;
        this.deviceAdmin = lifecycleController;
        this.analyticsTracker = analyticsTracker;
        this.notification = notification;
        this.store = new FinderStateStore(context);
        this.active = new MutableLiveData<>(isTrue(store.getBoolean(FinderStateStore.StateKey.FINDER_ACTIVE)));
        this.alarmOngoing = new MutableLiveData<>(Boolean.FALSE);
        this.turnedOnBefore = new MutableLiveData<>(isTrue(store.getBoolean(FinderStateStore.StateKey.HAS_BEEN_TURNED_ON_BEFORE)));
        this.permissionsHandled = new MutableLiveData<>(isTrue(store.getBoolean(FinderStateStore.StateKey.PERMISSIONS_HANDLED)));
        this.status = new MediatorLiveData<>();
        FinderStatus saved = store.getObject(FinderStateStore.StateKey.STATUS, FinderStatus.class);
        if (saved != null) {
            this.status.setValue(saved);
        }
        this.statusHandler = new FinderStatusHandler(context, this, status, store, lifecycleController, serviceStateHolder);
    }

    private static boolean isTrue(Boolean value) {
        return value != null && value;
    }

    @Override
    public void setEnabled(boolean enabled) {
        update(enabled);
        setActive(enabled);
    }

    @Override
    public void update(boolean enabled) {
        store.putBoolean(FinderStateStore.StateKey.FINDER_ACTIVE, enabled);
        if (enabled) {
            store.putBoolean(FinderStateStore.StateKey.HAS_BEEN_TURNED_ON_BEFORE, true);
            turnedOnBefore.setValue(Boolean.TRUE);
        }
        active.setValue(enabled);
    }

    @Override
    public void setActive(boolean active) {
        Intent intent = new Intent(context, FinderForegroundService.class);
        if (active) {
            intent.setAction("action_start_foreground_service");
            intent.putExtra("extra_notification", notification);
            ContextCompat.startForegroundService(context, intent);
        } else {
            intent.setAction("action_stop_foreground_service");
            intent.putExtra("extra_remove_notification", true);
            context.startService(intent);
        }
        statusHandler.setActive(active);
    }

    @Override
    public void handle(boolean enabled) {
        setEnabled(enabled);
    }

    @Override
    public void start() {
        if (isTrue(active.getValue())) {
            setActive(true);
        }
    }

    @Override
    public void refresh() {
        statusHandler.refresh();
    }

    @Override
    public void markShown() {
        store.putBoolean(FinderStateStore.StateKey.DISCOVERY_NOTIFICATION_SHOWN, true);
    }

    @Override
    public LiveData<Boolean> getActive() {
        return active;
    }

    @Override
    public Boolean isActive() {
        return active.getValue();
    }

    @Override
    public LiveData<Boolean> stateHolder() {
        return active;
    }

    @Override
    public LiveData<Boolean> observeSessionState() {
        return active;
    }

    @Override
    public LiveData<Boolean> getResultWrapper() {
        return active;
    }

    @Override
    public LiveData<Boolean> getAlarmOngoing() {
        return alarmOngoing;
    }

    @Override
    public LiveData<Boolean> manifestState() {
        return turnedOnBefore;
    }

    @Override
    public LiveData<Boolean> resourceState() {
        return permissionsHandled;
    }

    @Override
    public LiveData<FinderStatus> getStatus() {
        return status;
    }

    @Override
    public LiveData<FinderStatus> observe() {
        return status;
    }

    @Override
    public LiveData<FinderStatus> find() {
        return status;
    }

    @Override
    public boolean isProvisioned() {
        return isTrue(turnedOnBefore.getValue());
    }

    @Override
    public boolean isLocated() {
        FinderStatus current = status.getValue();
        return current != null && current.locateAvailable;
    }

    @Override
    public boolean isAllowed() {
        return isTrue(deviceAdmin.activeState().getValue());
    }

    @Override
    public boolean isDeviceFound() {
        return isTrue(turnedOnBefore.getValue());
    }

    @Override
    public boolean isFound() {
        return isTrue(store.getBoolean(FinderStateStore.StateKey.DISCOVERY_NOTIFICATION_SHOWN));
    }

    @Override
    public boolean hasLocationPermission() {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED;
    }
}
