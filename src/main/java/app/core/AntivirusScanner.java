package app.core;

import androidx.lifecycle.LiveData;

import com.telteno.ucf.interfaces.antivirus.InfectedFile;
import com.telteno.ucf.interfaces.antivirus.ScanHistoryData;

import java.util.Date;
import java.util.List;

import io.reactivex.Observer;
import app.core.ebh;
import kotlin.Unit;

public interface AntivirusScanner extends Feature2 {
    boolean applyQuickScan(boolean quick);

    LiveData<DeleteOperationData> deleteFiles(List<InfectedFile> files);

    void clearHistory();

    ScanHistoryData getScanHistory();

    Date getLastScanDate();

    int getInfectedCount();

    int getFileCount();

    List<InfectedFile> getInfectedFiles();

    int getProgress();

    ScanState getScanState();

    int getScannedCount();

    void setScanState(ScanState scanState);

    void startScan();

    /**
     * Starts a full scan; false when the scan service refused it.
     */
    boolean startScan(boolean manual);

    void stopScan();

    void subscribeDone(Observer<AsyncResult<Unit>> emitter);

    void subscribeInfected(Observer<AsyncResult<InfectedFile>> emitter);

    void subscribeScanStatus(Observer<AsyncResult<ScanStatus>> emitter);

    void subscribeScanningStarted(Observer<AsyncResult<ScanningStateData>> emitter);

    void subscribeScanningStopped(Observer<AsyncResult<ScanningStateData>> emitter);

    LiveData<ScanState> observeScanState();

    LiveData<AsyncResult<Unit>> observeStop();
}
