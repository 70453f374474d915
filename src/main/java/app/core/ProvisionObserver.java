/*
 * Forwards each value observed from the sublicense provider's live data into the controller's
 * result holder without changing it.
 */
package app.core;
import androidx.lifecycle.Observer;

final class ProvisionObserver implements Observer {
    private AvenueSublicenseController controller;

    ProvisionObserver(AvenueSublicenseController controller) {
        this.controller = controller;
    }

    @Override
    public final void onChanged(Object value) {
        AsyncResult result = (AsyncResult) value;
        // Null is not filtered out here, so a null value is cast and set as is.
        AvenueSublicenseController.getResultHolder(controller).setValue(result);
    }
}
