/*
 * Observes the infection list for ScanHistoryViewModel. Only while the view model's isActive flag
 * is set does it pass each AsyncResult to R.if_.IconCompatParcelizer, together with a JobHandler
 * and two further functions.
 */
package app.core;

import androidx.appcompat.R;
import androidx.lifecycle.Observer;

final class InfectionsObserver
        implements Observer {
    final ScanHistoryViewModel viewModel;


    InfectionsObserver(ScanHistoryViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onChanged(Object object) {
        AsyncResult result = (AsyncResult) object;
        // isActive starts false, so results arriving before it is set are dropped and not queued.
        if (viewModel.isActive) {
            R.if_.IconCompatParcelizer(result, new JobHandler(this), InfectionsErrorLogger.INSTANCE, VoidAction.INSTANCE);
        }
    }
}
