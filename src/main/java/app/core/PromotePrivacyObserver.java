package app.core;

import androidx.appcompat.R;

import androidx.lifecycle.Observer;

final class PromotePrivacyObserver implements Observer {
    final ProtectionStatusViewModel viewModel;

    PromotePrivacyObserver(ProtectionStatusViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onChanged(Object value) {
        AsyncResult<Boolean> shouldPromote = (AsyncResult<Boolean>) value;
        R.if_.IconCompatParcelizer(shouldPromote, new ShouldPromoteValueHandler(this), ShouldPromoteErrorHandler.INSTANCE, ShouldPromoteEmptyAction.INSTANCE);
    }
}
