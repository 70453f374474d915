/*
 * Receives each AsyncResult from the item-purchased source that IapPurchaseViewModel adds to
 * itemPurchased. It passes the result to R.if_.IconCompatParcelizer along with three callbacks.
 */
package app.core;

import androidx.appcompat.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import androidx.lifecycle.Observer;

final class ItemPurchasedObserver<T> implements Observer {
    
    final IapPurchaseViewModel viewModel;

    @Override
    public final void onChanged(Object t) {
        AsyncResult<? extends Unit> result = (AsyncResult<? extends Unit>) t;
        Intrinsics.checkNotNullExpressionValue(result, "itemPurchased");
        // A new ItemPurchasedCallback is built for each change because it holds this observer; the
        // error and empty callbacks are shared singletons.
        R.if_.IconCompatParcelizer(result, (Function1) new ItemPurchasedCallback(this), (Function1) ItemPurchasedErrorCallback.INSTANCE, (Function0) ItemPurchasedEmptyCallback.INSTANCE);
    }

    ItemPurchasedObserver(IapPurchaseViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
