package app.core;

import android.Manifest;
import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.work.Data;
import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.telteno.ucf.finder.FinderForegroundService;
import com.telteno.ucf.finder.FinderMessage;
import com.telteno.ucf.finder.FinderMessageHandler;
import com.telteno.ucf.finder.FinderMessageObserver;
import com.telteno.ucf.finder.FinderTypeNotFoundException;
import com.telteno.ucf.finder.FinderVerificationException;
import com.telteno.ucf.finder.actions.FinderActionWorker;
import com.telteno.ucf.interfaces.finder.FinderStatus;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The device finder. Its state is kept in FinderStateStore; while it is active the finder
 * foreground service runs with the notification it was built with, and FinderStatusHandler keeps
 * the status up to date. The finder commands come as push messages (FinderMessageObserver on the
 * push bundles); each one that passes is carried out by FinderActionWorker and its result goes
 * back to the anti-theft response address as the finder response.
 */
public final class DeviceFinderImpl implements DeviceFinder, FinderMessageHandler {
    private static final String ALARM_WORK = "action_alarm";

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
    /** Whether the licence gives the finder: the licence's protection level hands it to setEnabled. */
    private volatile boolean provisioned;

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
        settingsProvider.observeBundle(new FinderMessageObserver(this));
    }

    /**
     * A finder command: a JSON object with the message id ("id"), the action ("action", one of
     * FinderMessage's supported types), the anti-theft keyword that the licence server gave this
     * device ("keyword") and, for a lock, the new screen lock password ("password"). A command
     * with another keyword, or with no keyword given to the device, is refused; while the finder
     * is off commands are ignored.
     */
    @Override
    public void finderMessageReceived(String message) {
        try {
            JSONObject command = new JSONObject(message);
            String action = command.optString("action");
            if (!FinderMessage.Companion.getFINDER_SUPPORETED_MESSAGES$finder_release().contains(action)) {
                throw new FinderTypeNotFoundException(message);
            }
            String keyword = serviceStateHolder.getAntitheftResponseKeyword();
            if (keyword == null || keyword.isEmpty() || !keyword.equals(command.optString("keyword"))) {
                throw new FinderVerificationException();
            }
            if (!isTrue(active.getValue())) {
                return;
            }
            String password = command.has("password") ? command.getString("password") : null;
            carryOut(new FinderMessage(command.optString("id")), action, password);
        } catch (JSONException | FinderTypeNotFoundException | FinderVerificationException e) {
            FileLogger.log("W", "DeviceFinder", "finder command refused: " + e.getMessage(), true);
        }
    }

    // Runs the action in FinderActionWorker; when the work ends its result is sent as the finder
    // response: "id;action;state", plus ";" and the worker's location for a locate.
    private void carryOut(final FinderMessage message, final String action, String password) {
        Data input = new Data.Builder()
                .putString("key_action_name", action)
                .putString("key_lock_password", password)
                .build();
        final OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(FinderActionWorker.class)
                .setInputData(input)
                .build();
        final WorkManager workManager = WorkManager.getInstance(context);
        workManager.enqueueUniqueWork(action, ExistingWorkPolicy.REPLACE, request);
        new Handler(Looper.getMainLooper()).post(() -> {
            final LiveData<WorkInfo> work = workManager.getWorkInfoByIdLiveData(request.getId());
            work.observeForever(new Observer<WorkInfo>() {
                @Override
                public void onChanged(WorkInfo info) {
                    if (info == null) {
                        return;
                    }
                    if (ALARM_WORK.equals(action)) {
                        alarmOngoing.setValue(info.getState() == WorkInfo.State.RUNNING);
                    }
                    if (!info.getState().isFinished()) {
                        return;
                    }
                    work.removeObserver(this);
                    String response = message.getMessageId() + ";" + action + ";" + info.getState().name();
                    String location = info.getOutputData().getString("location");
                    if (location != null) {
                        response = response + ";" + location;
                    }
                    serviceStateHolder.observeFinderResponse(sent -> { }, response);
                }
            });
        });
    }

    private static boolean isTrue(Boolean value) {
        return value != null && value;
    }

    @Override
    public void setEnabled(boolean enabled) {
        provisioned = enabled;
        update(enabled);
        if (!enabled) {
            setActive(false);
        }
    }

    // The finder's live data and its status handler live on the main thread; the use cases that
    // turn the finder on and off run in the background.
    private static boolean onMain(Runnable change) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            return false;
        }
        new Handler(Looper.getMainLooper()).post(change);
        return true;
    }

    @Override
    public void update(boolean enabled) {
        if (onMain(() -> update(enabled))) {
            return;
        }
        store.putBoolean(FinderStateStore.StateKey.FINDER_ACTIVE, enabled);
        if (enabled) {
            store.putBoolean(FinderStateStore.StateKey.HAS_BEEN_TURNED_ON_BEFORE, true);
            turnedOnBefore.setValue(Boolean.TRUE);
        }
        active.setValue(enabled);
        // The settings switch reaches the finder only here (EulaSettingsWriter): on starts it, and off
        // is stopped by setActive(false), which EulaSettingsWriter and setEnabled add.
        if (enabled) {
            setActive(true);
        }
    }

    @Override
    public void setActive(boolean active) {
        if (onMain(() -> setActive(active))) {
            return;
        }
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
    public void handle(boolean skipped) {
        store.putBoolean(FinderStateStore.StateKey.LOCATION_ACCESS_PERMISSION_SKIPPED, skipped);
    }

    @Override
    public void start() {
        WorkManager.getInstance(context).cancelUniqueWork(ALARM_WORK);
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
        return active;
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
    public LiveData<Boolean> find() {
        return alarmOngoing;
    }

    @Override
    public boolean isProvisioned() {
        return provisioned;
    }

    @Override
    public boolean isLocated() {
        return isTrue(store.getBoolean(FinderStateStore.StateKey.LOCATION_ACCESS_PERMISSION_SKIPPED));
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
