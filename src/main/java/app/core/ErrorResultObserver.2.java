package app.core;

import androidx.appcompat.R;

final class ErrorResultObserver<T> implements Observer {
    final VpnTutorialViewModel viewModel;

    ErrorResultObserver(VpnTutorialViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onChanged(Object payload) {
        AsyncResult result = (AsyncResult) payload;
        Intrinsics.checkNotNullExpressionValue(result, "errorResult");
        R.if_.IconCompatParcelizer(result,
                (Function1) new ErrorVisibilityHandler(this),
                (Function1) ExceptionIgnorer.INSTANCE,
                (Function0) ErrorNoOpAction.INSTANCE);
    }
}
