package app.core;

import androidx.lifecycle.Observer;

final class ConsentValueObserver implements Observer {
    private ConsentObserverViewModel viewModel;

    public @Override final void onChanged(Object obj) {
        Boolean it = (Boolean) obj;
        if (it != null) {
            boolean value = it;
            ConsentObserverViewModel.getConsent(this.viewModel).setValue(new AsyncResult.SuccessResult<>(value));
        }
    }

    ConsentValueObserver(ConsentObserverViewModel consentObserverViewModel) {
        this.viewModel = consentObserverViewModel;
    }
}
