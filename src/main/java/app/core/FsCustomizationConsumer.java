/*
 * One-argument function that unboxes its argument as a Boolean, stores it in isFsCustomization of
 * the observer's WelcomeViewModel and returns ebh.read; a null argument fails at the unboxing.
 */
package app.core;

import app.core.ebh;
import app.core.edu;
import app.core.eez;
import androidx.lifecycle.MediatorLiveData;

final class FsCustomizationConsumer extends eez implements edu {
    private NavigationResultObserver observer;

    @Override
    public final Object invoke(Object isFsCustomization) {
        boolean fsCustomization = (Boolean) isFsCustomization;
        MediatorLiveData<Boolean> value = this.observer.viewModel.isFsCustomization;
        value.setValue(fsCustomization);
        return ebh.read;
    }

    FsCustomizationConsumer(NavigationResultObserver navigationResultObserver) {
        super(1);
        observer = navigationResultObserver;
    }
}
