package app.core;

import app.core.iv;

final class StatusChangeListener implements iv {
    private PrivacyStatusViewModel viewModel;

    public @Override final void onChanged(Object obj) {
        Boolean it = (Boolean) obj;
        if (it != null) {
            boolean value = it;
            PrivacyStatusViewModel.getStatus(this.viewModel).MediaBrowserCompat$CustomActionResultReceiver(new AsyncResult.SuccessResult<>(value));
        }
    }

    StatusChangeListener(PrivacyStatusViewModel privacyStatusViewModel) {
        this.viewModel = privacyStatusViewModel;
    }
}
