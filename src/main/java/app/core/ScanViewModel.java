/*
 * Exposes the scanner's scan status through results: each execute call replaces the observed
 * LiveData with a fresh antiVirus.scanStatus() source, and a ScanViewModelObserver copies its
 * values into results.
 */
package app.core;

import androidx.lifecycle.LiveData;
import app.core.ebh;
import app.core.eex;
import androidx.lifecycle.MediatorLiveData;
import kotlin.Unit;

public final class ScanViewModel extends RequestDeletePermissionUseCase {
    private LiveData<AsyncResult<Unit>> currentSource;
    private final AntivirusScanner antiVirus;
    /** The same LiveData as result. */
    final LiveDataHolder results = this.result;

    @Override
    public final void execute(Object parameters) {
        eex.IconCompatParcelizer((Unit) parameters, "parameters");
        LiveData<AsyncResult<Unit>> current = this.currentSource;
        // Detach the previously observed source before attaching a new one.
        if (current != null) {
            LiveData source = current;
            if (source != null) {
                results.removeSource(source);
            }
        }
        // write is given the new source and its observer; storing the source in currentSource lets
        // the next execute detach it, so one status source feeds results at a time.
        LiveData data = antiVirus.scanStatus();
        results.write(data, new ScanViewModelObserver(this));
        this.currentSource = data;
    }

    public ScanViewModel(AntivirusScanner antiVirus) {
        super();
        eex.IconCompatParcelizer(antiVirus, "antiVirus");
        this.antiVirus = antiVirus;
    }

    public static final MediatorLiveData getResults(ScanViewModel viewModel) {
        return viewModel.results;
    }
}
