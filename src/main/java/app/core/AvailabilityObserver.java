/*
 * Each change of the finder's active flag makes onChanged recompute the controller's state and set
 * it, wrapped as a success result, on the controller's mediator.
 */
package app.core;

import androidx.lifecycle.Observer;

final class AvailabilityObserver implements Observer {
    private AvailabilityController controller;

    AvailabilityObserver(AvailabilityController availabilityController) {
        this.controller = availabilityController;
    }

    @Override
    public final void onChanged(Object value) {
        AvailabilityController.getLiveData(this.controller).setValue(new AsyncResult.SuccessResult<AvState>(AvailabilityController.getState(this.controller)));
    }
}
