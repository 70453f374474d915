package app.core;

import androidx.appcompat.R;

final class StateObserver implements Observer {

    // 本身 ViewModel 的參考點
    final AuthWebViewModel viewModel;

    @Override
    public final void onChanged(Object it) {
        Result ccrTokenResult = (Result)it;
        R.if_.IconCompatParcelizer(ccrTokenResult, (Function1)(new MessageDecoder(this)), (Function1)(new ErrorDialogInvoker(this)), (Function0)(EmptyCallback.INSTANCE));
    }

    StateObserver(AuthWebViewModel viewModel) {

        this.viewModel = viewModel;
    }
}
