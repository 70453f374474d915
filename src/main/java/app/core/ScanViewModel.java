package app.core;

import androidx.lifecycle.LiveData;
import app.core.ebh;
import app.core.eex;
import app.core.ir;

public final class ScanViewModel extends ObservableTask {
    private LiveData<AsyncResult<ebh>> currentSource;
    private final AntivirusScanner antiVirus;

    @Override
    public final void execute(Object parameters) {
        eex.IconCompatParcelizer((ebh) parameters, "parameters");
        LiveData<AsyncResult<ebh>> current = this.currentSource;
        // Detach the previously observed source before attaching a new one.
        if (current != null) {
            ir.if_ source = results.MediaBrowserCompat$ItemReceiver.MediaBrowserCompat$CustomActionResultReceiver(current);
            if (source != null) {
                source.MediaBrowserCompat$CustomActionResultReceiver.RemoteActionCompatParcelizer(source);
            }
        }
        LiveData data = antiVirus.scanStatus();
        results.write(data, new ScanViewModelObserver(this));
        this.currentSource = data;
    }

    public ScanViewModel(AntivirusScanner antiVirus) {
        super();
        eex.IconCompatParcelizer(antiVirus, "antiVirus");
        this.antiVirus = antiVirus;
    }

    public static final ir getResults(ScanViewModel viewModel) {
        return viewModel.results;
    }
}
