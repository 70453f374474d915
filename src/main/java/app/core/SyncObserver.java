package app.core;

import androidx.lifecycle.Observer;

/**
 * Each new expiration result makes the subscription view model check its expiration notifications
 * again.
 */
final class SyncObserver implements Observer {
    private final SubscriptionViewModel viewModel;

    SyncObserver(SubscriptionViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onChanged(Object value) {
        SubscriptionViewModel.handleExpiration(this.viewModel);
    }
}
