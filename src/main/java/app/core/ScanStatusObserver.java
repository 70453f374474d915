/*
 * Observes scan status for ScanHistoryViewModel2, which adds it as a source of its job list. Each
 * change goes to R.if_.IconCompatParcelizer with ScanFinishedHandler first, then NoOpErrorHandler
 * and NoOpAction.
 */
package app.core;

import androidx.appcompat.R;

import app.core.edt;
import app.core.edu;
import app.core.eex;
import androidx.lifecycle.Observer;

final class ScanStatusObserver implements Observer {
    final ScanHistoryViewModel2 viewModel;

    ScanStatusObserver(ScanHistoryViewModel2 vm) {
        this.viewModel = vm;
    }

    @Override
    public final void onChanged(Object value) {
        AsyncResult scanStatus = (AsyncResult) value;
        eex.MediaBrowserCompat$CustomActionResultReceiver(scanStatus, "scanStatus");
        R.if_.IconCompatParcelizer(scanStatus, (edu)(new ScanFinishedHandler(this)), (edu)(NoOpErrorHandler.INSTANCE), (edt)(NoOpAction.INSTANCE));
    }
}
