/*
 * Writes a ScanHistoryJob into the owning view model's currentJob and returns Unit.
 * HistoryObserver creates one on each jobResults change and hands it on.
 */
package app.core;

import com.telteno.ucf.interfaces.antivirus.ScanHistoryData;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class JobCollector
        extends Lambda
        implements Function1 {
    private HistoryObserver observer;

    JobCollector(HistoryObserver observer) {
        super(1);
        this.observer = observer;
    }

    @Override
    public final Object invoke(Object object) {
        ScanHistoryData.ScanHistoryJob job = (ScanHistoryData.ScanHistoryJob) object;
        // LiveData.setValue must be called on the main thread, which observer callbacks run on.
        observer.viewModel.currentJob.setValue(job);
        return Unit.INSTANCE;
    }
}
