package app.core;

import androidx.appcompat.R;

import app.core.iv;

final class SiteSelectionObserver implements iv {
    final ProtectionStatusViewModel viewModel;

    SiteSelectionObserver(ProtectionStatusViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onChanged(Object value) {
        AsyncResult<Boolean> result = (AsyncResult<Boolean>) value;
        R.if_.IconCompatParcelizer(result, new SiteSelectionValueHandler(this), SiteSelectionErrorHandler.INSTANCE, SiteSelectionEmptyAction.INSTANCE);
    }
}
