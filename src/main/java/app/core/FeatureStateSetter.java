/*
 * Stores the AvState it receives in the owning view model's featureState, which getAvailability
 * returns, and then returns the Unit value held in ebh.read. An argument that is not an AvState
 * throws ClassCastException.
 */
package app.core;

import app.core.ebh;
import app.core.edu;
import app.core.eez;

final class FeatureStateSetter extends eez implements edu {
    private FeatureStateObserver observer;

    @Override
    public final Object invoke(Object p1) {
        AvState feature = (AvState) p1;
        this.observer.viewModel.featureState = feature;
        return ebh.read;
    }

    FeatureStateSetter(FeatureStateObserver observer) {
        super(1);
        this.observer = observer;
    }
}
