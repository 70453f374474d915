package app.core;

import androidx.appcompat.R;

/**
 * A success publishes the state. Errors and empty results leave the current state in place.
 */
final class StatusObserver<T> implements Observer {
    
    final IapPurchaseViewModel viewModel;

    @Override
    public final void onChanged(Object t) {
        AsyncResult<? extends IapState> result = (AsyncResult<? extends IapState>) t;
        Intrinsics.checkNotNullExpressionValue(result, "status");
        R.if_.IconCompatParcelizer(result, (Function1) new StatusCallback(this), (Function1) StatusErrorCallback.INSTANCE, (Function0) StatusEmptyCallback.INSTANCE);
    }

    StatusObserver(IapPurchaseViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
