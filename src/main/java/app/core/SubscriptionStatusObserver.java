package app.core;

import androidx.appcompat.R;

import app.core.eex;
import app.core.iv;

final class SubscriptionStatusObserver implements iv {
    final SubscriptionStatusViewModel viewModel;

    @Override
    public final void onChanged(Object value) {
        AsyncResult result = (AsyncResult) value;
        eex.MediaBrowserCompat$CustomActionResultReceiver(result, "");
        R.if_.IconCompatParcelizer(result, new ServiceStateUpdater(this), ErrorHandler.INSTANCE, EmptyActionFunction.INSTANCE);
    }

    SubscriptionStatusObserver(SubscriptionStatusViewModel subscriptionStatusViewModel) {
        this.viewModel = subscriptionStatusViewModel;
    }
}
