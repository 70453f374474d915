/*
 * Holds the provisioning service state for a screen and lets it ask for a refresh. The constructor
 * adds the use case's statusLiveData as a source of the serviceState mediator through a
 * SubscriptionStatusObserver, whose updater writes each result into serviceState, and then calls
 * execute on the use case. Each value posted to reconnectEvent reaches reconnectObserver, which
 * calls asLiveData on updateProvisioningUseCase.
 */
package app.core;

import androidx.lifecycle.LiveData;

import com.telteno.ucf.interfaces.provisioning.ServiceState;

import app.core.ebh;
import app.core.eex;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

import kotlin.Unit;

public final class SubscriptionStatusViewModel extends ViewModel {
    final InstanceIdTask updateProvisioningUseCase;

    final MediatorLiveData<ServiceState> serviceState;

    /** The same LiveData as serviceState, under the name the corporate subscription screen reads. */
    final LiveData<ServiceState> subscriptionStatus;

    /** Each value posted here asks for the provisioning state again. */
    final MutableLiveData<Unit> reconnectEvent = new MutableLiveData<>();

    private final Observer<Unit> reconnectObserver = new Observer<Unit>() {
        @Override
        public void onChanged(Unit unit) {
            // The LiveData returned here is discarded; the call is made only to start the request.
            updateProvisioningUseCase.asLiveData(Unit.INSTANCE);
        }
    };

    public SubscriptionStatusViewModel(ServiceStateObserver observeSubscriptionStatusUseCase, InstanceIdTask updateProvisioningUseCase) {
        eex.IconCompatParcelizer(observeSubscriptionStatusUseCase, "observeSubscriptionStatusUseCase");
        eex.IconCompatParcelizer(updateProvisioningUseCase, "updateProvisioningUseCase");
        this.updateProvisioningUseCase = updateProvisioningUseCase;
        this.serviceState = new MediatorLiveData<>();
        LiveData source = observeSubscriptionStatusUseCase.statusLiveData;
        MediatorLiveData<ServiceState> mutableLiveData = this.serviceState;
        mutableLiveData.addSource(source, new SubscriptionStatusObserver(this));
        observeSubscriptionStatusUseCase.execute(ebh.read);
        this.subscriptionStatus = this.serviceState;
        // observeForever ignores lifecycles, so this observer stays attached until the
        // removeObserver call in onCleared.
        this.reconnectEvent.observeForever(this.reconnectObserver);
    }

    @Override
    protected final void onCleared() {
        this.reconnectEvent.removeObserver(this.reconnectObserver);
    }
}
