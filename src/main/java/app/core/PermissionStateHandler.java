package app.core;

import app.core.ebh;
import app.core.edu;
import app.core.eex;
import app.core.eez;

final class PermissionStateHandler extends eez implements edu {
    private PermissionStateObserver observer;

    @Override
    public final Object invoke(Object value) {
        PermissionState state = (PermissionState)value;
        eex.IconCompatParcelizer(state, "");
        TrustedWifiPermissionViewModel.setPermissionState(observer.viewModel, state);
        TrustedWifiPermissionViewModel.updateState(observer.viewModel);
        TrustedWifiPermissionViewModel viewModel = observer.viewModel;
        PermissionState permstate = TrustedWifiPermissionViewModel.getPermissionState(observer.viewModel);
        boolean permResult;
        if (permstate!=null && permstate.status == PermissionStatus.GRANTED) {
            permResult = true;
        } else {
            permResult = false;
        }

        TrustedWifiPermissionViewModel.trackPermissionResult(viewModel, permResult);
        return ebh.read;

    }

    PermissionStateHandler(PermissionStateObserver observer) {
        super(1);
        this.observer = observer;
    }

}
