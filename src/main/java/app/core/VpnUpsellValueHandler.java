package app.core;

import app.core.ebh;
import app.core.edu;
import app.core.eez;
import app.core.ir;

final class VpnUpsellValueHandler extends eez implements edu {
    private VpnUpsellObserver observer;

    VpnUpsellValueHandler(VpnUpsellObserver observer) {
        super(1);
        this.observer = observer;
    }

    @Override
    public final Object invoke(Object value) {
        ir<Boolean> isVpnUpsellEnabled = this.observer.viewModel.isVpnUpsellEnabled;
        boolean enabled = (Boolean)value;
        isVpnUpsellEnabled.MediaBrowserCompat$CustomActionResultReceiver(enabled);
        return ebh.read;
    }
}
