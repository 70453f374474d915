package app.core;

import app.core.iv;

final class ChangeListener implements iv {
    private ConsentObserverViewModel viewModel;

    public @Override final void onChanged(Object obj) {
        Boolean it = (Boolean) obj;
        if (it != null) {
            boolean value = it;
            ConsentObserverViewModel.getConsent(this.viewModel).MediaBrowserCompat$CustomActionResultReceiver(new AsyncResult.SuccessResult<>(value));
        }
    }

    ChangeListener(ConsentObserverViewModel consentObserverViewModel) {
        this.viewModel = consentObserverViewModel;
    }
}
