/*
 * Receives each AsyncResult from the pending-purchase source that IapPurchaseViewModel adds to
 * pendingPurchase. It passes the result to R.if_.IconCompatParcelizer with three callbacks.
 */
package app.core;

import androidx.appcompat.R;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import androidx.lifecycle.Observer;

final class PendingPurchaseObserver<T> implements Observer {
    
    final IapPurchaseViewModel viewModel;

    @Override
    public final void onChanged(Object t) {
        AsyncResult<? extends Boolean> result = (AsyncResult<? extends Boolean>) t;
        Intrinsics.checkNotNullExpressionValue(result, "pendingPurchase");
        // Only PendingPurchaseCallback needs this observer, so it is built fresh; the error and
        // empty callbacks are singletons.
        R.if_.IconCompatParcelizer(result, (Function1) new PendingPurchaseCallback(this), (Function1) PendingPurchaseErrorCallback.INSTANCE, (Function0) PendingPurchaseEmptyCallback.INSTANCE);
    }

    PendingPurchaseObserver(IapPurchaseViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
