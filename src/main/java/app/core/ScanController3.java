/*
 * Turns the antivirus scanner's state and result streams into one LiveData of ScanStatusInfo
 * snapshots. execute subscribes two observers to the scanner, and they write counts, progress and
 * status back through the package-private setters before calling publishResult. publishResult
 * bundles the current fields into a SuccessResult. onCleared disposes both observers, so it
 * belongs after execute. statusLiveData and _liveResult both point at the inherited result holder.
 */
package app.core;
import androidx.lifecycle.MutableLiveData;

import kotlin.Unit;

public final class ScanController3 extends ObservableTask<Unit, ScanStatusInfo> {
    /** The scan's progress; the same LiveData as result. */
    final LiveDataHolder<AsyncResult<ScanStatusInfo>> statusLiveData = this.result;
    private final LiveDataHolder<AsyncResult<ScanStatusInfo>> _liveResult = this.result;


    private int scannedCount;
    private int threatCount;
    private float progress;
    private final AntivirusScanner antivirus;
    private ScanStatus status;
    private final StateObserver stateObserver;
    private final ScanningStateObserver resultObserver;

    public ScanController3(AntivirusScanner antivirus) {
        this.antivirus = antivirus;
        // The status stays IDLE until the state observer reports a different one.
        status = ScanStatus.IDLE;
        stateObserver = new StateObserver(this);
        resultObserver = new ScanningStateObserver(this);
    }

    void setScannedCount(int scannedCount) {
        this.scannedCount = scannedCount;
    }

    void setThreatCount(int threatCount) {
        this.threatCount = threatCount;
    }

    void setProgress(float progress) {
        this.progress = progress;
    }

    void setStatus(ScanStatus status) {
        this.status = status;
    }

    ScanStatus getStatus() {
        return status;
    }

    MutableLiveData<AsyncResult<ScanStatusInfo>> getLiveResult() {
        return _liveResult;
    }

    @Override
    public final void execute(Unit parameters) {
        // Subscribing here rather than in the constructor means no updates arrive before the task
        // is executed.
        antivirus.subscribeState(stateObserver);
        antivirus.subscribeResults(resultObserver);
    }

    @Override
    public final void onCleared() {
        stateObserver.dispose();
        resultObserver.dispose();
    }

    void publishResult() {
        // The snapshot copies the fields as they are at this moment. setValue must be called on
        // the main thread.
        _liveResult.setValue(new AsyncResult.SuccessResult<>(
                new ScanStatusInfo(scannedCount, threatCount, progress, status)));
    }
}
