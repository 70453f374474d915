/*
 * Observes the view model's permissionResult and hands each AsyncResult to R.if_ with three
 * handlers. These are a new PermissionResultHandler bound to this observer, the shared
 * PermissionErrorHandler and the shared PermissionEmptyCallback. The viewModel field is how that
 * handler reaches the view model.
 */
package app.core;

import androidx.appcompat.R;

import app.core.edt;
import app.core.edu;
import app.core.eex;
import androidx.lifecycle.Observer;

final class PermissionResultObserver implements Observer {
    final AntiVirusPermissionViewModel viewModel;

    @Override
    public final void onChanged(Object object) {
        AsyncResult<? extends PermissionState> result = (AsyncResult<? extends PermissionState>) object;
        eex.MediaBrowserCompat$CustomActionResultReceiver(result, "result");
        R.if_.IconCompatParcelizer(result,
                (edu)new PermissionResultHandler((PermissionResultObserver)this),
                (edu)PermissionErrorHandler.INSTANCE,
                (edt)PermissionEmptyCallback.INSTANCE);
    }

    PermissionResultObserver(AntiVirusPermissionViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
