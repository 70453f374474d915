/*
 * A LiveData observer that PrivacyStatusViewModel2 registers on its connection controller's
 * result. Each AsyncResult it receives is first checked by eex under the name connectionStatus. It
 * is then handed to R.if_.IconCompatParcelizer together with a new ConnectionStatusHandler for
 * this observer and the shared no-op error and action instances.
 */
package app.core;

import androidx.appcompat.R;

import app.core.eex;
import androidx.lifecycle.Observer;

final class ConnectionStatusObserver<T extends Object> implements Observer<AsyncResult<? extends ConnectionStatus>> {

    /**
     * This is the owning view model; ConnectionStatusHandler reads it to reach the status LiveData
     * and the privacy model.
     */
    final PrivacyStatusViewModel2 outer;

    ConnectionStatusObserver(PrivacyStatusViewModel2 privacyStatusViewModel2) {
        super();
        outer = privacyStatusViewModel2;
    }

    @Override
    public final void onChanged(final AsyncResult<? extends ConnectionStatus> connectionStatus) {
        eex.MediaBrowserCompat$CustomActionResultReceiver(connectionStatus, "connectionStatus");
        R.if_.IconCompatParcelizer(connectionStatus, new ConnectionStatusHandler(this), NoOpErrorHandler.INSTANCE, NoOpAction.INSTANCE);
    }
}
