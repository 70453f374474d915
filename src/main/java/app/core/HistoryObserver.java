/*
 * Observes jobResults for ScanHistoryViewModel and forwards each AsyncResult to
 * R.if_.IconCompatParcelizer. It pairs the result with a JobCollector, which writes a job into
 * currentJob, and with two Unit-returning functions.
 */
package app.core;

import androidx.appcompat.R;
import androidx.lifecycle.Observer;

final class HistoryObserver
        implements Observer {
    final ScanHistoryViewModel viewModel;


    HistoryObserver(ScanHistoryViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onChanged(Object object) {
        AsyncResult scanHistory = (AsyncResult) object;
        // A new JobCollector is built on each change; it reaches the view model through this
        // observer.
        R.if_.IconCompatParcelizer(scanHistory, new JobCollector(this), ExceptionLogger.INSTANCE,
                ResultUnitAction.INSTANCE);
    }
}
