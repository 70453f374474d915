package app.core;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import kotlin.Unit;

/**
 * Use case: observes the subscription's expiration info that the provisioning holds. Each change
 * arrives in liveData as an AsyncResult; cancelling detaches the expiration source.
 */
public final class SyncUseCase extends BaseViewModel<Unit, SubscriptionExpiration> {
    private final ServiceStateHolder provisioning;

    private final Observer<SubscriptionExpiration> expirationObserver = new Observer<SubscriptionExpiration>() {
        @Override
        public void onChanged(SubscriptionExpiration expiration) {
            if (expiration != null) {
                liveData.setValue(new AsyncResult.SuccessResult<>(expiration));
            }
        }
    };

    public SyncUseCase(ServiceStateHolder provisioning) {
        super();
        Intrinsics.checkNotNullParameter(provisioning, "provisioning");
        this.provisioning = provisioning;
    }

    @Override
    public final void onEvent(Unit parameters) {
        Intrinsics.checkNotNullParameter(parameters, "parameters");
        LiveData<SubscriptionExpiration> source = (LiveData<SubscriptionExpiration>) this.provisioning.getExpirationInfoLiveData();
        this.liveData.removeSource(source);
        this.liveData.addSource(source, this.expirationObserver);
    }

    public final void sync(Unit parameters) {
        start(parameters);
    }

    public final void cancel() {
        clear();
    }

    @Override
    public final void onCleared() {
        this.liveData.removeSource(this.provisioning.getExpirationInfoLiveData());
    }
}
