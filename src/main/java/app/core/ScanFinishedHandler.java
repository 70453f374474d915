/*
 * One-argument callback that ScanStatusObserver creates for each status change. It reloads scan
 * history through the observer's view model and returns ebh.read.
 */
package app.core;

import app.core.ebh;
import app.core.edu;
import app.core.eex;
import app.core.eez;

final class ScanFinishedHandler extends eez implements edu {
    private ScanStatusObserver observer;

    ScanFinishedHandler(ScanStatusObserver observer) {
        super(1);
        this.observer = observer;
    }

    @Override
    public final Object invoke(Object progressInfo) {
        ScanStatusInfo success = (ScanStatusInfo) progressInfo;
        eex.IconCompatParcelizer(success, "progressInfo");
        // Other states are ignored, so history is fetched again only after a scan finishes.
        if (success.state == ScanStatus.FINISHED) {
            ScanHistoryViewModel2.reloadHistory(observer.viewModel);
        }

        return ebh.read;
    }
}
