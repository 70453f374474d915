package app.core;

import app.core.iv;

final class AvailabilityObserver implements iv {
    private AvailabilityController controller;

    AvailabilityObserver(AvailabilityController availabilityController) {
        this.controller = availabilityController;
    }

    @Override
    public final void onChanged(Object value) {
        AvailabilityController.getLiveData(this.controller).MediaBrowserCompat$CustomActionResultReceiver(new AsyncResult.SuccessResult<AvState>(AvailabilityController.getState(this.controller)));
    }
}
