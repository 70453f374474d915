package app.core;

import androidx.lifecycle.MutableLiveData;

import io.reactivex.disposables.Disposable;
import kotlin.Unit;

/**
 * Observes the state of the in-app purchase flow: each state (or failure) is posted to output.
 */
public final class PurchaseStatusLoader {
    public final MutableLiveData<AsyncResult<IapState>> output = new MutableLiveData<>();
    private final InAppPurchaseRepository inAppPurchase;
    private boolean subscribed;

    public PurchaseStatusLoader(InAppPurchaseRepository inAppPurchase) {
        Intrinsics.checkNotNullParameter(inAppPurchase, "inAppPurchase");
        this.inAppPurchase = inAppPurchase;
    }

    public final void load(Unit parameters) {
        if (this.subscribed) {
            return;
        }
        this.subscribed = true;
        this.inAppPurchase.observeState(new io.reactivex.Observer<AsyncResult<IapState>>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(AsyncResult<IapState> result) {
                output.postValue(result);
            }

            @Override
            public void onError(Throwable e) {
                output.postValue(new AsyncResult.ErrorResult(new Exception(e)));
            }

            @Override
            public void onComplete() {
            }
        });
    }
}
