/*
 * LiveData observer that casts each update to an AsyncResult of Boolean. It passes that result to
 * R.if_.IconCompatParcelizer together with a value handler bound to this observer and shared error
 * and empty handlers.
 */
package app.core;

import androidx.appcompat.R;

import androidx.lifecycle.Observer;

final class SiteSelectionObserver implements Observer {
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
