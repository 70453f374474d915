package app.core;

import androidx.lifecycle.LiveData;

import com.telteno.ucf.interfaces.antivirus.InfectedFile;
import com.telteno.ucf.interfaces.antivirus.ScanHistoryData;

import java.util.Date;
import java.util.List;

import app.core.dza;
import app.core.ebh;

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

    void stopScan();

    void subscribeDone(dza<AsyncResult<ebh>> emitter);

    void subscribeInfected(dza<AsyncResult<InfectedFile>> emitter);

    void subscribeScanStatus(dza<AsyncResult<ScanStatus>> emitter);

    void subscribeScanningStarted(dza<AsyncResult<ScanningStateData>> emitter);

    void subscribeScanningStopped(dza<AsyncResult<ScanningStateData>> emitter);

    LiveData<ScanState> observeScanState();

    LiveData<AsyncResult<ebh>> observeStop();
}
