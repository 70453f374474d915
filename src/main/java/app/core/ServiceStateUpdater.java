/*
 * One-argument function that casts its argument to ServiceState, passes it to
 * eex.IconCompatParcelizer, and sets it on the serviceState of the observer's
 * SubscriptionStatusViewModel, returning ebh.read; subscriptionStatus is that same LiveData, so
 * its readers see the new state too.
 */
package app.core;

import com.telteno.ucf.interfaces.provisioning.ServiceState;

import app.core.ebh;
import app.core.edu;
import app.core.eex;
import app.core.eez;
import androidx.lifecycle.MediatorLiveData;

final class ServiceStateUpdater extends eez implements edu {
    private SubscriptionStatusObserver observer;

    @Override
    public final Object invoke(Object serviceState) {
        ServiceState state = (ServiceState) serviceState;
        eex.IconCompatParcelizer(state, "");
        MediatorLiveData<ServiceState> value = this.observer.viewModel.serviceState;
        value.setValue(state);
        return ebh.read;
    }

    ServiceStateUpdater(SubscriptionStatusObserver subscriptionStatusObserver) {
        super(1);
        observer = subscriptionStatusObserver;
    }
}
