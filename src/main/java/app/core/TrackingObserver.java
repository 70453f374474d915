/*
 * Bridges trackingAllowedResult to trackingAllowed: each change is handed, with three handlers, to
 * the same result helper the mapper classes use, and only the first handler, TrackingSetterLambda,
 * writes to the mediator.
 */
package app.core;

import androidx.appcompat.R;
import androidx.lifecycle.Observer;

final class TrackingObserver implements Observer {

    final PrivacyViewModel2 viewModel;

    TrackingObserver(PrivacyViewModel2 $viewModel) {
        this.viewModel = $viewModel;
    }

    @Override
    public final void onChanged(Object obj) {
        AsyncResult result = (AsyncResult) obj;
        // A new TrackingSetterLambda is made on each change, holding this observer so it can reach
        // the view model.
        R.if_.IconCompatParcelizer(result, new TrackingSetterLambda(this), StringDecoderLambda.INSTANCE, UnitSupplierLambda.INSTANCE);
    }
}
