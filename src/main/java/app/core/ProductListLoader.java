package app.core;

import java.util.List;

import androidx.lifecycle.MutableLiveData;

import io.reactivex.disposables.Disposable;
import kotlin.Unit;

/**
 * Observes the in-app products of the store: each product list (or failure) is posted to output.
 */
public final class ProductListLoader {
    public final MutableLiveData<AsyncResult<List<InAppPurchaseProduct>>> output = new MutableLiveData<>();
    private final InAppPurchaseRepository inAppPurchase;
    private boolean subscribed;

    public ProductListLoader(InAppPurchaseRepository inAppPurchase) {
        Intrinsics.checkNotNullParameter(inAppPurchase, "inAppPurchase");
        this.inAppPurchase = inAppPurchase;
    }

    public final void load(Unit parameters) {
        if (!this.subscribed) {
            this.subscribed = true;
            this.inAppPurchase.observeProducts(new io.reactivex.Observer<AsyncResult<List<InAppPurchaseProduct>>>() {
                @Override
                public void onSubscribe(Disposable d) {
                }

                @Override
                public void onNext(AsyncResult<List<InAppPurchaseProduct>> result) {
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
        this.output.postValue(AsyncResult.LoadingResult.INSTANCE);
        this.inAppPurchase.queryProducts();
    }
}
