package app.core;

import androidx.appcompat.R;

import app.core.iv;

final class ShouldPromoteObserver implements iv {
    final ProtectionStatusViewModel viewModel;

    ShouldPromoteObserver(ProtectionStatusViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onChanged(Object value) {
        AsyncResult<Boolean> shouldPromote = (AsyncResult<Boolean>) value;
        R.if_.IconCompatParcelizer(shouldPromote, new ShouldPromoteValueHandler(this), ShouldPromoteErrorHandler.INSTANCE, ShouldPromoteEmptyAction.INSTANCE);
    }
}
