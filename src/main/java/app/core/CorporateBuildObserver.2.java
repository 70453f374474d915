package app.core;

import androidx.appcompat.R;

import app.core.iv;

final class CorporateBuildObserver implements iv {
    final ProtectionStatusViewModel viewModel;

    CorporateBuildObserver(ProtectionStatusViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onChanged(Object value) {
        AsyncResult<Boolean> result = (AsyncResult<Boolean>) value;
        R.if_.IconCompatParcelizer(result, new CorporateBuildValueHandler(this), CorporateBuildErrorHandler.INSTANCE, CorporateBuildEmptyAction.INSTANCE);
    }
}
