package app.core;

import androidx.lifecycle.LiveData;

import com.telteno.ucf.interfaces.antivirus.InfectedFile;
import com.telteno.ucf.interfaces.antivirus.ScanHistoryData;

import java.util.Date;
import java.util.List;

import io.reactivex.Observer;
import app.core.ebh;
import kotlin.Unit;

public interface AntivirusScanner extends Feature2, SettingsCallback {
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

    /** Whether the user has the antivirus switched on. */
    LiveData<Boolean> getEnabledLiveData();

    /** The same switch state as getEnabledLiveData, under the name the enabled use case reads. */
    LiveData<Boolean> getEnabledState();

    /** Whether the antivirus is active, as the settings report lists it. */
    LiveData<Boolean> getLiveData2();

    void setEnabled(boolean enabled);

    /** Starts (true) or stops (false) a manual scan. */
    void toggle(boolean scanning);

    /** Whether the antivirus is included in the device's subscription. */
    boolean isProvisioned();

    void observeInstallScan(Observer<AsyncResult<ScanningStateData>> observer);

    void observeNormalScan(Observer<AsyncResult<ScanningStateData>> observer);

    void observeScanState(Observer<AsyncResult<ScanStatus>> observer);

    void observeInfectionDetails(Observer<AsyncResult<InfectedFile>> observer);

    void observeInfectedFiles(Observer<AsyncResult<List<InfectedFile>>> observer);

    void subscribe(Observer<AsyncResult<ScanStatusInfo>> observer);

    void subscribeState(Observer<AsyncResult<ScanStatus>> observer);

    void subscribeResults(Observer<AsyncResult<ScanningStateData>> observer);

    /** Posts Unit each time a manual scan has stopped. */
    LiveData<AsyncResult<Unit>> scanStatus();

    LiveData<ScanResult> getScanResultSource();

    Date getLastScanTime();

    Date getScanDate();

    /** Re-reads the settings and the scan history, e.g. after the language changed. */
    void update();

    /** Readies the scan engine before the scan screen shows. */
    void prepare();

    /** Ends what prepare began once the engine is ready. */
    void finish();

    /** Result code of the last virus database update: 0 when it succeeded. */
    Integer getIntegerValue();

    /** Status code of the virus database: 0 when it is usable. */
    Integer getStatusCode();

    ProtectionState getProtectionState();

    void scan(ScanParameters parameters);

    /** Tells the observer of every change of the infected files (scan end, removal). */
    void scan(Observer<AsyncResult<?>> observer);

    /** The same list as getInfectedFiles. */
    List<InfectedFile> infectedFiles();

    ScanState getState();

    String getStateDetails();

    /** Nothing of this feature changes on an app upgrade (it is one of ConsentController's updatables). */
    @Override
    default void onUpgradeInfo(VpnStateListener upgradeInfo) {
    }
}
