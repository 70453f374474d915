package app.core;

import androidx.appcompat.R;

import app.core.iv;

final class UserProfileObserver implements iv {
    final AntiVirusViewModel viewModel;

    @Override
    public final void onChanged(Object value) {
        AsyncResult asyncResult = (AsyncResult) value;
        R.if_.IconCompatParcelizer(asyncResult, new UserProfileHandler(this),
                UserProfileErrorHandler.INSTANCE, UserProfileEmptyAction.INSTANCE);
    }

    UserProfileObserver(AntiVirusViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
