package app.core;

import androidx.appcompat.R;

import app.core.edt;
import app.core.edu;
import app.core.eex;
import app.core.iv;

final class PermissionStateObserver implements iv {
    final TrustedWifiPermissionViewModel viewModel;

    @Override
    public final void onChanged(Object o) {
        AsyncResult result = (AsyncResult) o;
        eex.MediaBrowserCompat$CustomActionResultReceiver(result, "result");
        edu handleSuccess = (edu) new PermissionStateHandler(this);
        edt handleInProgress = (edt) NoOpAction.INSTANCE;
        R.if_.IconCompatParcelizer(result, handleSuccess, (edu) ErrorHandler.INSTANCE, handleInProgress);

    }

    PermissionStateObserver(TrustedWifiPermissionViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
