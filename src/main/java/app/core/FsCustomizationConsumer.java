package app.core;

import app.core.ebh;
import app.core.edu;
import app.core.eez;
import app.core.ir;

final class FsCustomizationConsumer extends eez implements edu {
    private NavigationResultObserver observer;

    @Override
    public final Object invoke(Object isFsCustomization) {
        boolean fsCustomization = (Boolean) isFsCustomization;
        ir<Boolean> value = this.observer.viewModel.isFsCustomization;
        value.MediaBrowserCompat$CustomActionResultReceiver(fsCustomization);
        return ebh.read;
    }

    FsCustomizationConsumer(NavigationResultObserver navigationResultObserver) {
        super(1);
        observer = navigationResultObserver;
    }
}
