package app.core;

import androidx.lifecycle.LiveData;

import com.telteno.ucf.interfaces.provisioning.ServiceState;

import app.core.ebh;
import app.core.eex;
import app.core.ir;
import app.core.jb;

public final class SubscriptionStatusViewModel extends jb {
    final InstanceIdTask updateProvisioningUseCase;

    final ir<ServiceState> serviceState;

    public SubscriptionStatusViewModel(ServiceStateObserver observeSubscriptionStatusUseCase, InstanceIdTask updateProvisioningUseCase) {
        eex.IconCompatParcelizer(observeSubscriptionStatusUseCase, "observeSubscriptionStatusUseCase");
        eex.IconCompatParcelizer(updateProvisioningUseCase, "updateProvisioningUseCase");
        this.updateProvisioningUseCase = updateProvisioningUseCase;
        this.serviceState = new ir<>();
        LiveData source = observeSubscriptionStatusUseCase.statusLiveData;
        ir<ServiceState> mutableLiveData = this.serviceState;
        mutableLiveData.write(source, new SubscriptionStatusObserver(this));
        observeSubscriptionStatusUseCase.execute(ebh.read);
    }
}
