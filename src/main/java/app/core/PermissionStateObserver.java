package app.core;

import androidx.appcompat.R;

import app.core.edt;
import app.core.edu;
import app.core.eex;
import androidx.lifecycle.Observer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

final class PermissionStateObserver implements Observer {
    final TrustedWifiPermissionViewModel viewModel;

    @Override
    public final void onChanged(Object o) {
        AsyncResult result = (AsyncResult) o;
        eex.MediaBrowserCompat$CustomActionResultReceiver(result, "result");
        edu handleSuccess = (edu) new PermissionStateHandler(this);
        Function0 handleInProgress = (Function0) NoOpAction.INSTANCE;
        R.if_.IconCompatParcelizer(result, handleSuccess, (Function1) ErrorHandler.INSTANCE, handleInProgress);

    }

    PermissionStateObserver(TrustedWifiPermissionViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
