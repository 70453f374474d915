/*
 * One-argument callback that unboxes a Boolean result and sets it on the isVpnUpsellEnabled
 * mediator of the view model held by its VpnUpsellObserver, then returns ebh.read.
 */
package app.core;

import app.core.ebh;
import app.core.edu;
import app.core.eez;
import androidx.lifecycle.MediatorLiveData;

final class VpnUpsellValueHandler extends eez implements edu {
    private VpnUpsellObserver observer;

    VpnUpsellValueHandler(VpnUpsellObserver observer) {
        super(1);
        this.observer = observer;
    }

    @Override
    public final Object invoke(Object value) {
        MediatorLiveData<Boolean> isVpnUpsellEnabled = this.observer.viewModel.isVpnUpsellEnabled;
        boolean enabled = (Boolean)value;
        // The value is applied at once; navigateToStatusDetail checks this flag only when site
        // selection is not enabled.
        isVpnUpsellEnabled.setValue(enabled);
        return ebh.read;
    }
}
