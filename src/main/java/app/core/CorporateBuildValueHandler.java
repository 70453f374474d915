/*
 * One-argument callback that unboxes a Boolean result, stores it as the corporate-build flag on
 * the observer's view model, and returns ebh.read.
 */
package app.core;

import app.core.ebh;
import app.core.edu;
import app.core.eez;

final class CorporateBuildValueHandler extends eez implements edu {
    private ProtectionCorporateBuildObserver observer;

    CorporateBuildValueHandler(ProtectionCorporateBuildObserver observer) {
        super(1);
        this.observer = observer;
    }

    @Override
    public final Object invoke(Object value) {
        ProtectionStatusViewModel.setCorporateBuild(this.observer.viewModel, ((Boolean)value).booleanValue());
        return ebh.read;
    }
}
