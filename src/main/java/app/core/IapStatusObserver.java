package app.core;

import androidx.appcompat.R;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import androidx.lifecycle.Observer;

/**
 * A success publishes the state. Errors and empty results leave the current state in place.
 */
final class IapStatusObserver<T> implements Observer {
    
    final IapPurchaseViewModel viewModel;

    @Override
    public final void onChanged(Object t) {
        AsyncResult<? extends IapState> result = (AsyncResult<? extends IapState>) t;
        Intrinsics.checkNotNullExpressionValue(result, "status");
        R.if_.IconCompatParcelizer(result, (Function1) new IapStateHandler(this), (Function1) StatusErrorCallback.INSTANCE, (Function0) StatusEmptyCallback.INSTANCE);
    }

    IapStatusObserver(IapPurchaseViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
