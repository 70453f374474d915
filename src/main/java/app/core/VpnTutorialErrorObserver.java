package app.core;

import androidx.appcompat.R;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import androidx.lifecycle.Observer;

final class VpnTutorialErrorObserver<T> implements Observer {
    final VpnTutorialViewModel viewModel;

    VpnTutorialErrorObserver(VpnTutorialViewModel viewModel) {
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
