package app.core;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The finder's rows on the permissions screen: location access, location on and device admin,
 * shown while the finder is on. Skipping the location access row asks the screen to confirm the
 * skip first (showSkipDialog).
 */
public final class FinderPermissionViewModel extends TaskListViewModel {
    private final ResourceLoader observeFinderActiveUseCase;
    private final ExtraOnlyRecord getFinderLocatePermissionUseCase;
    private final FinderStatusPresenter observeFinderUseLocationEnabledUseCase;
    private final ObserveDeviceAdminEnabled observeIsDeviceAdminEnabledUseCase;
    private final DeviceAdminFilter openDeviceAdminPermissionUseCase;
    private final PermissionGate setPermissionDeniedUseCase;
    private final FinderHandler setLocationAccessSkippedUseCase;
    private final AccountInfoAction getCurrentUserProfileUseCase;
    final AnalyticsTracker tracking;

    /** Set when the user skips location access; the screen then asks to confirm the skip. */
    final MutableLiveData<Boolean> showSkipDialog = new MutableLiveData<>(false);
    /** Whether the user confirmed skipping location access. */
    final MutableLiveData<Boolean> locationAccessSkipped = new MutableLiveData<>(false);
    /** true once location access was skipped: its row is no longer listed. */
    boolean skipped;

    private Boolean finderActive;
    private Boolean locationEnabled;
    private Boolean deviceAdminEnabled;
    private final MutableLiveData<AsyncResult<PermissionState>> locationPermission = new MutableLiveData<>();

    public FinderPermissionViewModel(ResourceLoader observeFinderActiveUseCase, ExtraOnlyRecord getFinderLocatePermissionUseCase,
            FinderStatusPresenter observeFinderUseLocationEnabledUseCase, ObserveDeviceAdminEnabled observeIsDeviceAdminEnabledUseCase,
            FinderHandler setLocationAccessSkippedUseCase, DeviceAdminFilter openDeviceAdminPermissionUseCase, ApkExportPresenter apkExportPresenter,
            AccountInfoAction getCurrentUserProfileUseCase, EulaSettingsWriter activateFinderUseCase,
            ShowXiaomiFinderInstructions showXiaomiFinderInstructionsUseCase, AnalyticsTracker tracking,
            PermissionGate setPermissionDeniedUseCase) {
        this.observeFinderActiveUseCase = observeFinderActiveUseCase;
        this.getFinderLocatePermissionUseCase = getFinderLocatePermissionUseCase;
        this.observeFinderUseLocationEnabledUseCase = observeFinderUseLocationEnabledUseCase;
        this.observeIsDeviceAdminEnabledUseCase = observeIsDeviceAdminEnabledUseCase;
        this.openDeviceAdminPermissionUseCase = openDeviceAdminPermissionUseCase;
        this.setPermissionDeniedUseCase = setPermissionDeniedUseCase;
        this.setLocationAccessSkippedUseCase = setLocationAccessSkippedUseCase;
        this.getCurrentUserProfileUseCase = getCurrentUserProfileUseCase;
        this.tracking = tracking;
        this.items.addSource(observeFinderActiveUseCase.result, new Observer<AsyncResult<Boolean>>() {
            @Override
            public void onChanged(AsyncResult<Boolean> result) {
                finderActive = valueOf(result);
                updateItems();
            }
        });
        this.items.addSource(observeFinderUseLocationEnabledUseCase.result, new Observer<Object>() {
            @Override
            public void onChanged(Object result) {
                locationEnabled = valueOf((AsyncResult<?>) result);
                updateItems();
            }
        });
        this.items.addSource(observeIsDeviceAdminEnabledUseCase.result, new Observer<Object>() {
            @Override
            public void onChanged(Object result) {
                deviceAdminEnabled = valueOf((AsyncResult<?>) result);
                updateItems();
            }
        });
        // The confirmed skip is kept for the finder's permission check (FinderPermissionCheck).
        this.items.addSource(this.locationAccessSkipped, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean skipped) {
                if (Boolean.TRUE.equals(skipped)) {
                    setLocationAccessSkippedUseCase.invoke(Boolean.TRUE);
                }
            }
        });
        this.items.addSource(this.locationPermission, new Observer<AsyncResult<PermissionState>>() {
            @Override
            public void onChanged(AsyncResult<PermissionState> result) {
                updateItems();
            }
        });
        observeFinderActiveUseCase.execute(Unit.INSTANCE);
        observeFinderUseLocationEnabledUseCase.execute(Unit.INSTANCE);
        observeIsDeviceAdminEnabledUseCase.execute(Unit.INSTANCE);
        refresh();
    }

    private static Boolean valueOf(AsyncResult<?> result) {
        return result instanceof AsyncResult.SuccessResult ? (Boolean) ((AsyncResult.SuccessResult<?>) result).data : null;
    }

    @Override
    public final void refresh() {
        this.getFinderLocatePermissionUseCase.execute(Unit.INSTANCE, this.locationPermission);
    }

    /** Lists the finder's rows again from the current states. */
    public final void updateItems() {
        if (!Boolean.TRUE.equals(this.finderActive)) {
            this.items.setValue(Collections.<PermissionItem>emptyList());
            return;
        }
        List<PermissionItem> list = new ArrayList<>();
        AsyncResult<PermissionState> permission = this.locationPermission.getValue();
        PermissionStatus status = permission instanceof AsyncResult.SuccessResult
                ? ((AsyncResult.SuccessResult<PermissionState>) permission).data.status : null;
        // On a child's device the location shows the child's whereabouts rather than finding a lost device.
        PermissionType locationAccess = ((UserProfile) this.getCurrentUserProfileUseCase.execute(Unit.INSTANCE)).userType == UserType.SUB_USER
                ? PermissionType.LOCATION_ACCESS_FOR_CHILD : PermissionType.LOCATION_ACCESS_FOR_FINDER;
        if (!this.skipped) {
            if (status == PermissionStatus.GRANTED) {
                list.add(new PermissionItem(locationAccess, PermissionStep.COMPLETED, null, null, null));
            } else if (status == PermissionStatus.DENIED) {
                list.add(new PermissionItem(locationAccess, PermissionStep.OPEN_SETTINGS, null, this.onSkip, null));
            } else {
                list.add(new PermissionItem(locationAccess, PermissionStep.ALLOW_PERMISSION, null, this.onSkip, this.onDenied));
            }
        }
        list.add(new PermissionItem(PermissionType.USE_LOCATION_FOR_FINDER,
                Boolean.TRUE.equals(this.locationEnabled) ? PermissionStep.COMPLETED : PermissionStep.TURN_ON_GPS, null, null, null));
        list.add(new PermissionItem(PermissionType.DEVICE_ADMIN_FOR_FINDER,
                Boolean.TRUE.equals(this.deviceAdminEnabled) ? PermissionStep.COMPLETED : PermissionStep.OPEN_DEVICE_ADMIN,
                Boolean.TRUE.equals(this.deviceAdminEnabled) ? null : this.onOpenDeviceAdmin, null, null));
        this.items.setValue(list);
    }

    // Skipping location access is confirmed by the screen's dialog first.
    private final Function1<PermissionType, Unit> onSkip = new Function1<PermissionType, Unit>() {
        @Override
        public Unit invoke(PermissionType type) {
            showSkipDialog.setValue(true);
            return Unit.INSTANCE;
        }
    };

    private final Function1<PermissionType, Unit> onDenied = new Function1<PermissionType, Unit>() {
        @Override
        public Unit invoke(PermissionType type) {
            setPermissionDeniedUseCase.setPermissionDenied(Permission.ACCESS_FINE_LOCATION);
            refresh();
            return Unit.INSTANCE;
        }
    };

    private final Function2<PermissionType, FragmentActivity, Unit> onOpenDeviceAdmin = new Function2<PermissionType, FragmentActivity, Unit>() {
        @Override
        public Unit invoke(PermissionType type, FragmentActivity activity) {
            openDeviceAdminPermissionUseCase.execute(new DeviceAdminPermissionParameters(activity));
            return Unit.INSTANCE;
        }
    };
}
