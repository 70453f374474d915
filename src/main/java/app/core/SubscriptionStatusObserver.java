/*
 * Observer that SubscriptionStatusViewModel attaches to the status source; it hands each
 * AsyncResult to R.if_.IconCompatParcelizer together with a ServiceStateUpdater bound to itself,
 * ErrorHandler.INSTANCE and EmptyActionFunction.INSTANCE.
 */
package app.core;

import androidx.appcompat.R;

import app.core.eex;
import androidx.lifecycle.Observer;

final class SubscriptionStatusObserver implements Observer {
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
