/*
 * One-argument callback that unboxes a Boolean result and sets it on the shouldPromotePrivacy
 * mediator of the view model held by its PromotePrivacyObserver, then returns ebh.read.
 */
package app.core;

import app.core.ebh;
import app.core.edu;
import app.core.eez;
import androidx.lifecycle.MediatorLiveData;

final class ShouldPromoteValueHandler extends eez implements edu {
    private PromotePrivacyObserver observer;

    ShouldPromoteValueHandler(PromotePrivacyObserver observer) {
        super(1);
        this.observer = observer;
    }

    @Override
    public final Object invoke(Object value) {
        MediatorLiveData<Boolean> shouldPromotePrivacy = this.observer.viewModel.shouldPromotePrivacy;
        boolean shouldPromote = (Boolean)value;
        // Unlike postValue, setValue takes effect immediately and must be called on the main
        // thread.
        shouldPromotePrivacy.setValue(shouldPromote);
        return ebh.read;
    }
}
