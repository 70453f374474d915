/*
 * Receives each AsyncResult of group data that IapPurchaseViewModel adds to purchased. It passes
 * the result to R.if_.IconCompatParcelizer with a fresh PurchasedCallback and the shared error and
 * empty callbacks.
 */
package app.core;

import androidx.appcompat.R;

import com.telteno.ucf.interfaces.frea.FreaGroupData;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import androidx.lifecycle.Observer;

final class PurchasedObserver<T> implements Observer {
    
    final IapPurchaseViewModel viewModel;

    @Override
    public final void onChanged(Object t) {
        AsyncResult<? extends FreaGroupData> result = (AsyncResult<? extends FreaGroupData>) t;
        Intrinsics.checkNotNullExpressionValue(result, "purchased");
        // PurchasedCallback is built per change because it holds this observer.
        R.if_.IconCompatParcelizer(result, (Function1) new PurchasedCallback(this), (Function1) PurchasedErrorCallback.INSTANCE, (Function0) PurchasedEmptyCallback.INSTANCE);
    }

    PurchasedObserver(IapPurchaseViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
