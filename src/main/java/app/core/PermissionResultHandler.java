/*
 * Takes a permission state, passes it to eex, stores it on the observer's view model and then
 * rebuilds the items; the store must come before updateState, which reads permissionState.
 */
package app.core;

import app.core.ebh;
import app.core.edu;
import app.core.eex;
import app.core.eez;

final class PermissionResultHandler extends eez implements edu {
    private PermissionResultObserver observer;

    @Override
    public final Object invoke(Object object) {
        PermissionState permissionState = (PermissionState) object;
        eex.IconCompatParcelizer((Object)permissionState, "");
        AntiVirusPermissionViewModel.setPermissionState(observer.viewModel, permissionState);
        AntiVirusPermissionViewModel.updateState(observer.viewModel);
        return ebh.read;
    }

    PermissionResultHandler(PermissionResultObserver permissionResultHandler) {
        super(1);
        observer = permissionResultHandler;
    }
}
