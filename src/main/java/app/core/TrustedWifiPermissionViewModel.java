package app.core;

import androidx.lifecycle.LiveData;

import java.util.Collections;
import java.util.List;

import app.core.ebh;
import app.core.edu;
import app.core.eeh;
import app.core.eex;
import androidx.lifecycle.Observer;
import androidx.lifecycle.MutableLiveData;

public final class TrustedWifiPermissionViewModel extends TaskListViewModel  {
    private  PermissionState permissionState;
    private boolean awaitingPermissionResult;
    private final PermissionCheckAction trustedWifiPermissionStateUseCase;
    private final AnalyticsTracker tracking;
    private final PermissionGate setPermissionDeniedUseCase;
    private final MutableLiveData<AsyncResult<PermissionState>> permissionStateLiveData;

    public static final PermissionState getPermissionState(TrustedWifiPermissionViewModel $this) {
        return $this.permissionState;
    }

    public static final void setPermissionState(TrustedWifiPermissionViewModel $this, PermissionState  permissionState) {
        $this.permissionState = permissionState;
    }

    public TrustedWifiPermissionViewModel( PermissionCheckAction trustedWifiPermissionStateUseCase,  AnalyticsTracker tracking,  PermissionGate setPermissionDeniedUseCase) {
        super();
        eex.IconCompatParcelizer(trustedWifiPermissionStateUseCase, "getTrustedWifiPermissionStateUseCase");
        eex.IconCompatParcelizer(tracking, "tracking");
        eex.IconCompatParcelizer(setPermissionDeniedUseCase, "setPermissionDeniedUseCase");
        this.trustedWifiPermissionStateUseCase = trustedWifiPermissionStateUseCase;
        this.tracking = tracking;
        this.setPermissionDeniedUseCase = setPermissionDeniedUseCase;
        this.permissionStateLiveData = new MutableLiveData<AsyncResult<PermissionState>>();
        this.items.addSource((LiveData<AsyncResult<PermissionState>>)(this.permissionStateLiveData), (Observer)(new PermissionStateObserver(this)));
        this.trustedWifiPermissionStateUseCase.execute(ebh.read, this.permissionStateLiveData);
    }

    @Override
    public final void refresh() {
        this.trustedWifiPermissionStateUseCase.execute(ebh.read, this.permissionStateLiveData);
    }

    public static final void trackPermissionResult(TrustedWifiPermissionViewModel $this, boolean permissionGranted) {
        if ($this.awaitingPermissionResult) {
            if (permissionGranted) {
                $this.tracking.trackAction("permissions_view", "trusted_wifi_location_granted_action", null, null, false);
            } else {
                $this.tracking.trackAction("permissions_view", "trusted_wifi_location_not_granted_action", null, null, false);
            }

            $this.awaitingPermissionResult = false;
        }

    }

    public static final void trackAllowPressed(TrustedWifiPermissionViewModel $this) {
        $this.tracking.trackAction("permissions_view", "trusted_wifi_location_allowed_action", null, null, false);
        $this.awaitingPermissionResult = true;
    }

    public static final void requestFineLocation(TrustedWifiPermissionViewModel $this) {
        $this.setPermissionDeniedUseCase.invoke(Permission.ACCESS_FINE_LOCATION);
    }

    public static final void updateState(TrustedWifiPermissionViewModel $this) {
        MutableLiveData itemsData = $this.items;
        PermissionState state = $this.permissionState;
        PermissionItem listItem;
        if ((state != null ? state.status : null) == PermissionStatus.GRANTED) {
            listItem  = new PermissionItem(PermissionType.LOCATION_ACCESS_FOR_TRUSTED_WIFI, PermissionStep.COMPLETED, null, null, null);
        } else {
            PermissionState currentState = $this.permissionState;
            if ((currentState != null ? currentState.status : null) == PermissionStatus.DENIED) {
                listItem  = new PermissionItem(PermissionType.LOCATION_ACCESS_FOR_TRUSTED_WIFI, PermissionStep.OPEN_SETTINGS, (eeh) new OpenSettingsAction($this), null, null);
            } else {
                listItem  = new PermissionItem(PermissionType.LOCATION_ACCESS_FOR_TRUSTED_WIFI, PermissionStep.ALLOW_PERMISSION, (eeh) new AllowFineLocationReference($this), null, (edu) new LocationPermissionDeniedHandler($this));
            }
        }

        List list  = Collections.singletonList(listItem);
        eex.read(list, "java.util.Collections.singletonList(element)");
        itemsData.setValue(list);
    }


}
