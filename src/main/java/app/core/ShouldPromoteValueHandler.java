package app.core;

import app.core.ebh;
import app.core.edu;
import app.core.eez;
import app.core.ir;

final class ShouldPromoteValueHandler extends eez implements edu {
    private ShouldPromoteObserver observer;

    ShouldPromoteValueHandler(ShouldPromoteObserver observer) {
        super(1);
        this.observer = observer;
    }

    @Override
    public final Object invoke(Object value) {
        ir<Boolean> shouldPromotePrivacy = this.observer.viewModel.shouldPromotePrivacy;
        boolean shouldPromote = (Boolean)value;
        shouldPromotePrivacy.MediaBrowserCompat$CustomActionResultReceiver(shouldPromote);
        return ebh.read;
    }
}
