/*
 * Takes the corporate-build flag as a Boolean and saves it as isCorporate. It publishes the
 * negation to isCorporateBuild, so getAntivirusEnabled reads false on a corporate build. A null
 * argument throws on unboxing.
 */
package app.core;

import app.core.ebh;
import app.core.edu;
import app.core.eez;

final class SetDataUsageFunction extends eez implements edu {
    private DataUsageObserver observer;

    SetDataUsageFunction(DataUsageObserver observer) {
        super(1);
        this.observer = observer;
    }

    @Override
    public final Object invoke(Object p1) {
        boolean isCorporate = (Boolean) p1;
        this.observer.viewModel.isCorporate = isCorporate;
        this.observer.viewModel.isCorporateBuild.setValue(!isCorporate);
        return ebh.read;
    }
}
