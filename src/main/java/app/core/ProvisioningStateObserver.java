/*
 * Receives each updater status result and passes it to R.if_.IconCompatParcelizer with three
 * callbacks: ProvisioningUpdateHandler, which takes a Number status and reads this observer's
 * useCase; ProvisioningUpdateErrorHandler, which takes an Exception; and EmptyResultSupplier,
 * which takes no argument.
 */
package app.core;

import androidx.appcompat.R;

import app.core.eex;
import androidx.lifecycle.Observer;

final class ProvisioningStateObserver<T> implements Observer {
    final ObserveProvisioningStateUseCase useCase;

    ProvisioningStateObserver(ObserveProvisioningStateUseCase useCase) {
        this.useCase = useCase;
    }

    @Override
    public final void onChanged(Object o) {
        AsyncResult updateResultResult = (AsyncResult) o;
        eex.MediaBrowserCompat$CustomActionResultReceiver(updateResultResult, "updateResultResult");
        R.if_.IconCompatParcelizer(
                updateResultResult,
                new ProvisioningUpdateHandler(this),
                ProvisioningUpdateErrorHandler.INSTANCE,
                EmptyResultSupplier.INSTANCE);
    }
}
