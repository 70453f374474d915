package app.core;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import kotlin.Unit;

/**
 * Observe network state change use case: once invoked, networkState receives every connectivity
 * state code that the network listener reports, until stopObserving.
 */
public final class ObserveNetworkStateChangeUseCase {
    private final NetworkListener networkListener;
    private final ServiceControl networkStatus;
    private final MutableLiveData<Integer> state = new MutableLiveData<>();
    public final LiveData<Integer> networkState = state;
    private final IntListener listener = new IntListener() {
        @Override
        public void onValue(int value) {
            state.postValue(value);
        }
    };

    public ObserveNetworkStateChangeUseCase(NetworkListener networkListener, ServiceControl networkStatus) {
        this.networkListener = networkListener;
        this.networkStatus = networkStatus;
    }

    public final void invoke(Unit parameters) {
        this.networkListener.addListener(this.listener);
    }

    public final void stopObserving() {
        this.networkListener.removeListener(this.listener);
    }
}
