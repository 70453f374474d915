package app.core;

import androidx.appcompat.R;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import androidx.lifecycle.Observer;

final class CcrTokenObserver implements Observer {

    // 本身 ViewModel 的參考點
    final AuthWebViewModel viewModel;

    @Override
    public final void onChanged(Object it) {
        AsyncResult ccrTokenResult = (AsyncResult)it;
        R.if_.IconCompatParcelizer(ccrTokenResult, (Function1)(new MessageDecoder(this)), (Function1)(new ErrorDialogInvoker(this)), (Function0)(EmptyCallback.INSTANCE));
    }

    CcrTokenObserver(AuthWebViewModel viewModel) {

        this.viewModel = viewModel;
    }
}
