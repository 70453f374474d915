/*
 * Forwards each AsyncResult from the VPN purchase use case's results into statusLiveData
 * unchanged. postValue queues each value for the main thread, so if several arrive before it runs,
 * only the last is delivered. The mediator observes its source only while statusLiveData has an
 * active observer.
 */
package app.core;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class PurchaseStatusViewModel extends ViewModel {
    final VpnPurchaseViewModel observeVPNPurchasedUseCase;

    final MediatorLiveData<AsyncResult<Boolean>> statusLiveData;

    public PurchaseStatusViewModel(VpnPurchaseViewModel vpnPurchaseViewModel) {
        Intrinsics.checkNotNullParameter(vpnPurchaseViewModel, "observeVPNPurchasedUseCase");
        this.observeVPNPurchasedUseCase = vpnPurchaseViewModel;
        this.statusLiveData = new MediatorLiveData<>();
        this.statusLiveData.addSource((LiveData) this.observeVPNPurchasedUseCase.results, new Observer() {
            @Override
            public final void onChanged(Object it) {
                AsyncResult asyncResult = (AsyncResult) it;

                statusLiveData.postValue(asyncResult);
            }
        });
    }
}
