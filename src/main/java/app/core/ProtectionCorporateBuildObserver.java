package app.core;

import androidx.appcompat.R;

import androidx.lifecycle.Observer;

final class ProtectionCorporateBuildObserver implements Observer {
    final ProtectionStatusViewModel viewModel;

    ProtectionCorporateBuildObserver(ProtectionStatusViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onChanged(Object value) {
        AsyncResult<Boolean> result = (AsyncResult<Boolean>) value;
        R.if_.IconCompatParcelizer(result, new CorporateBuildValueHandler(this), CorporateBuildErrorHandler.INSTANCE, CorporateBuildEmptyAction.INSTANCE);
    }
}
