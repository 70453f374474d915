/*
 * Receives each AsyncResult from the status use case and folds it with a new WifiStatusHandler
 * bound to this observer, the shared WifiStatusErrorLogger and the shared EmptyAction.
 */
package app.core;

import androidx.appcompat.R;
import androidx.lifecycle.Observer;

final class WifiStatusObserver implements Observer {
    final TrustedWifiViewModel viewModel;

    WifiStatusObserver(TrustedWifiViewModel trustedWifiViewModel) {
        this.viewModel = trustedWifiViewModel;
    }

    @Override
    public final void onChanged(Object obj) {
        AsyncResult result = (AsyncResult) obj;
        Checks.checkArgument(result, "result");
        UnaryFunction successHandler = new WifiStatusHandler(this);
        kotlin.jvm.functions.Function0 emptyAction = EmptyAction.INSTANCE;
        R.ResultExtensions.fold(result, successHandler, WifiStatusErrorLogger.INSTANCE, emptyAction);
    }
}
