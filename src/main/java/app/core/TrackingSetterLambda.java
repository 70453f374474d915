/*
 * Writes its Boolean argument into trackingAllowed of the owning view model and returns the Unit
 * value; it reaches the view model through the TrackingObserver it was built with.
 */
package app.core;

import app.core.ebh;
import app.core.edu;
import app.core.eez;

final class TrackingSetterLambda extends eez implements edu {

    private TrackingObserver $viewModel;

    TrackingSetterLambda(TrackingObserver $viewModel) {
        super(1);
        this.$viewModel = $viewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        // setValue is LiveData's main-thread setter, and LiveData delivers observer callbacks,
        // where TrackingObserver builds this lambda, on the main thread.
        this.$viewModel.viewModel.trackingAllowed.setValue((Boolean) obj);
        return ebh.read;
    }
}
