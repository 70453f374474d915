/*
 * Observer that forwards each non-null Boolean to PrivacyStatusViewModel's result as a
 * SuccessResult; null values are ignored, so result keeps its previous value.
 */
package app.core;

import androidx.lifecycle.Observer;

final class StatusChangeListener implements Observer {
    private PrivacyStatusViewModel viewModel;

    public @Override final void onChanged(Object obj) {
        Boolean it = (Boolean) obj;
        if (it != null) {
            boolean value = it;
            PrivacyStatusViewModel.getStatus(this.viewModel).setValue(new AsyncResult.SuccessResult<>(value));
        }
    }

    StatusChangeListener(PrivacyStatusViewModel privacyStatusViewModel) {
        this.viewModel = privacyStatusViewModel;
    }
}
