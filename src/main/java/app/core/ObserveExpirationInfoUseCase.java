/*
 * Mirrors the repository's provisioning state. execute attaches observeProvisioningState as a
 * source of the inherited liveData, and an ExpirationInfoObserver holding this instance handles
 * it. getLiveData gives static access to that same liveData.
 */
package app.core;

import androidx.lifecycle.MutableLiveData;

import androidx.lifecycle.Observer;

import kotlin.Unit;

public final class ObserveExpirationInfoUseCase extends BaseViewModel<Unit, ProvisioningState> {

    private final ProvisioningRepository provisioningRepository;
    private final Observer<ProvisioningState> observer = new ExpirationInfoObserver<>(this);

    public ObserveExpirationInfoUseCase(ProvisioningRepository provisioning) {
        super();
        this.provisioningRepository = provisioning;
    }

    @Override
    public void execute(Unit parameters) {
        this.liveData.addSource(this.provisioningRepository.observeProvisioningState(), this.observer);
    }

    public static final MutableLiveData getLiveData(ObserveExpirationInfoUseCase useCase) {
        return useCase.liveData;
    }
}
