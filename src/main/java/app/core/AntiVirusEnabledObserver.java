/*
 * Observes the view model's enabled-flag results and hands each AsyncResult to R.if_ with three
 * handlers. These are a new AntiVirusEnabledHandler bound to this observer, the shared
 * AntiVirusErrorHandler and the shared AntiVirusEmptyCallback. The viewModel field is how that
 * handler reaches the view model it updates.
 */
package app.core;

import androidx.appcompat.R;

import app.core.edt;
import app.core.edu;
import app.core.eex;
import androidx.lifecycle.Observer;

final class AntiVirusEnabledObserver implements Observer {
    final AntiVirusPermissionViewModel viewModel;

    @Override
    public final void onChanged(Object object) {
        AsyncResult<? extends Boolean> antiVirusEnabledResult = (AsyncResult<? extends Boolean>) object;
        eex.MediaBrowserCompat$CustomActionResultReceiver(antiVirusEnabledResult, "antiVirusEnabledResult");
        R.if_.IconCompatParcelizer(antiVirusEnabledResult, (edu)new AntiVirusEnabledHandler(this),
             (edu)AntiVirusErrorHandler.INSTANCE,
             (edt)AntiVirusEmptyCallback.INSTANCE);
    }

    AntiVirusEnabledObserver(AntiVirusPermissionViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
