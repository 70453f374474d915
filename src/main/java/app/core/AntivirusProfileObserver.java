package app.core;

import androidx.appcompat.R;

import androidx.lifecycle.Observer;

final class AntivirusProfileObserver implements Observer {
    final AntiVirusViewModel viewModel;

    @Override
    public final void onChanged(Object value) {
        AsyncResult asyncResult = (AsyncResult) value;
        R.if_.IconCompatParcelizer(asyncResult, new UserProfileHandler(this),
                UserProfileErrorHandler.INSTANCE, UserProfileEmptyAction.INSTANCE);
    }

    AntivirusProfileObserver(AntiVirusViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
