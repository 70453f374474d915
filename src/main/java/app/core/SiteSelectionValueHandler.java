/*
 * One-argument callback that unboxes a Boolean result and sets it on the isSiteSelectionEnabled
 * mediator of the view model held by its SiteSelectionObserver, then returns ebh.read.
 */
package app.core;

import app.core.ebh;
import app.core.edu;
import app.core.eez;
import androidx.lifecycle.MediatorLiveData;

final class SiteSelectionValueHandler extends eez implements edu {
    private SiteSelectionObserver observer;

    SiteSelectionValueHandler(SiteSelectionObserver observer) {
        super(1);
        this.observer = observer;
    }

    @Override
    public final Object invoke(Object value) {
        MediatorLiveData<Boolean> isSiteSelectionEnabled = this.observer.viewModel.isSiteSelectionEnabled;
        boolean enabled = (Boolean)value;
        // setValue takes effect immediately, so navigateToStatusDetail sees the new flag on its
        // next call.
        isSiteSelectionEnabled.setValue(enabled);
        return ebh.read;
    }
}
