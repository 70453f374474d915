/*
 * Observer on the customization source of WelcomeViewModel: each AsyncResult goes to
 * R.if_.IconCompatParcelizer with a FsCustomizationConsumer, an ErrorConsumer and EmptyCompletion;
 * the first two write isFsCustomization on the shared viewModel.
 */
package app.core;

import androidx.appcompat.R;

import app.core.eex;
import androidx.lifecycle.Observer;

final class NavigationResultObserver implements Observer {
    final WelcomeViewModel viewModel;

    @Override
    public final void onChanged(Object value) {
        AsyncResult result = (AsyncResult) value;
        eex.MediaBrowserCompat$CustomActionResultReceiver(result, "");
        R.if_.IconCompatParcelizer(result, new FsCustomizationConsumer(this), new ErrorConsumer(this), EmptyCompletion.INSTANCE);
    }

    NavigationResultObserver(WelcomeViewModel welcomeViewModel) {
        this.viewModel = welcomeViewModel;
    }
}
