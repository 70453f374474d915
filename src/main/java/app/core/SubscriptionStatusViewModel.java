package app.core;

import androidx.lifecycle.LiveData;

import com.telteno.ucf.interfaces.provisioning.ServiceState;

import app.core.ebh;
import app.core.eex;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.ViewModel;

public final class SubscriptionStatusViewModel extends ViewModel {
    final InstanceIdTask updateProvisioningUseCase;

    final MediatorLiveData<ServiceState> serviceState;

    public SubscriptionStatusViewModel(ServiceStateObserver observeSubscriptionStatusUseCase, InstanceIdTask updateProvisioningUseCase) {
        eex.IconCompatParcelizer(observeSubscriptionStatusUseCase, "observeSubscriptionStatusUseCase");
        eex.IconCompatParcelizer(updateProvisioningUseCase, "updateProvisioningUseCase");
        this.updateProvisioningUseCase = updateProvisioningUseCase;
        this.serviceState = new MediatorLiveData<>();
        LiveData source = observeSubscriptionStatusUseCase.statusLiveData;
        MediatorLiveData<ServiceState> mutableLiveData = this.serviceState;
        mutableLiveData.addSource(source, new SubscriptionStatusObserver(this));
        observeSubscriptionStatusUseCase.execute(ebh.read);
    }
}
