/*
 * Observer on the feature UI-state stream. It casts each value to AsyncResult and passes it to
 * R.if_.IconCompatParcelizer, together with a FeatureStateSetter bound to this observer,
 * FeatureStateErrorHandler and FeatureStateEmptyAction.
 */
package app.core;

import androidx.appcompat.R;

import app.core.edt;
import app.core.edu;
import androidx.lifecycle.Observer;

final class FeatureStateObserver implements Observer {
    final AntiVirusViewModel viewModel;

    @Override
    public final void onChanged(Object value) {
        AsyncResult asyncResult = (AsyncResult) value;
        edu onSuccess = new FeatureStateSetter(this);
        edt fallback = FeatureStateEmptyAction.INSTANCE;
        R.if_.IconCompatParcelizer(asyncResult, onSuccess, FeatureStateErrorHandler.INSTANCE, fallback);
    }

    FeatureStateObserver(AntiVirusViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
