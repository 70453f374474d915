package app.core;

import android.content.Context;
import android.os.RemoteException;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.telteno.ucf.interfaces.antivirus.FsmsScanJobType;
import com.telteno.ucf.interfaces.antivirus.InfectedFile;
import com.telteno.ucf.interfaces.antivirus.ScanHistoryData;
import com.telteno.ufo.Infection;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import io.reactivex.Observer;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;
import kotlin.Unit;

/**
 * The antivirus as the app sees it (registered under AntivirusScanner): it runs scans in the scan
 * service through ScanServiceClient, follows them through the service's status callback, keeps the
 * infections found and the scan history in ScanStateStore, and removes infected files and apps.
 */
public final class SessionManager implements AntivirusScanner {
    /** Infection kind the scan engine gives a potentially unwanted application. */
    private static final int KIND_PUA = 2;
    /**
     * The job types of the scan service's task types for a scan the user did not start: 1 an
     * installed package (the install scan), 2 a path (a mounted storage), 3 the installed apps,
     * 4 the files, 5 both (the app's scheduled scan), 6 the apps and 8 both when the device is idle,
     * 7 the scan after boot.
     */
    private static final FsmsScanJobType[] JOB_TYPES = {FsmsScanJobType.NONE, FsmsScanJobType.INSTALLED_PACKAGE_SCAN,
            FsmsScanJobType.FILE_PATH_SCAN, FsmsScanJobType.ALL_INSTALLED_FILES_SCAN, FsmsScanJobType.ALL_FILES_SCAN,
            FsmsScanJobType.IDLE_FULL_SYSTEM_SCAN, FsmsScanJobType.IDLE_ALL_INSTALLED_PACKAGES_SCAN, FsmsScanJobType.BOOT_SCAN,
            FsmsScanJobType.IDLE_FULL_SYSTEM_SCAN};

    private final Context context;
    private final AnalyticsTracker tracking;
    private final Clock clock;
    private final PackageStateSource packageStateSource;
    private final ScanSettings settings;
    private final ScanStateStore store;
    private final ScanServiceClient client;

    private final MutableLiveData<Boolean> enabled = new MutableLiveData<>();
    private final MutableLiveData<Boolean> active = new MutableLiveData<>();
    private ScanState scanState;
    private final MutableLiveData<ScanState> scanStateHolder = new MutableLiveData<>();
    private final MutableLiveData<AsyncResult<Unit>> stopped = new MutableLiveData<>();
    private final MutableLiveData<ScanResult> scanResults = new MutableLiveData<>();

    private final Subject<AsyncResult<ScanStatus>> statusSubject = BehaviorSubject.<AsyncResult<ScanStatus>>createDefault(new AsyncResult.SuccessResult<>(ScanStatus.IDLE)).toSerialized();
    private final Subject<AsyncResult<ScanStatusInfo>> progressSubject = BehaviorSubject.<AsyncResult<ScanStatusInfo>>create().toSerialized();
    private final Subject<AsyncResult<ScanningStateData>> normalScanSubject = BehaviorSubject.<AsyncResult<ScanningStateData>>create().toSerialized();
    private final Subject<AsyncResult<ScanningStateData>> installScanSubject = PublishSubject.<AsyncResult<ScanningStateData>>create().toSerialized();
    private final Subject<AsyncResult<ScanningStateData>> startedSubject = PublishSubject.<AsyncResult<ScanningStateData>>create().toSerialized();
    private final Subject<AsyncResult<ScanningStateData>> stoppedSubject = PublishSubject.<AsyncResult<ScanningStateData>>create().toSerialized();
    private final Subject<AsyncResult<InfectedFile>> infectionSubject = PublishSubject.<AsyncResult<InfectedFile>>create().toSerialized();
    private final Subject<AsyncResult<List<InfectedFile>>> infectedFilesSubject = BehaviorSubject.<AsyncResult<List<InfectedFile>>>create().toSerialized();
    private final java.util.Set<Observer<?>> infectedFilesObservers = Collections.newSetFromMap(new java.util.IdentityHashMap<>());
    private final Subject<AsyncResult<Unit>> doneSubject = PublishSubject.<AsyncResult<Unit>>create().toSerialized();

    // The scan that runs now, as the status callback reports it.
    private ScanStatus status = ScanStatus.IDLE;
    private FsmsScanJobType jobType = FsmsScanJobType.NONE;
    private boolean userInitiated;
    private boolean stopRequested;
    private boolean pendingScan;
    private int discovered;
    private int scannedFiles;
    private int scannedApps;
    private long startedAt;
    private String currentFile;
    private final List<InfectedFile> found = new ArrayList<>();
    private boolean multipleActive;

    // The scan service calls back on its own threads; the observers (LiveData) are told on the main
    // thread, in the order of the calls.
    private final android.os.Handler mainHandler = new android.os.Handler(android.os.Looper.getMainLooper());
    private final ScanStatusCallback.Stub statusCallback = new ScanStatusCallback.Stub() {
        @Override
        public void onStarted(int mode, long time) {
            mainHandler.post(() -> statusEvents.onStarted(mode, time));
        }

        @Override
        public void onFileStarted(String file, long time) {
            mainHandler.post(() -> statusEvents.onFileStarted(file, time));
        }

        @Override
        public void onFileFinished(String file, int result, long time) {
            mainHandler.post(() -> statusEvents.onFileFinished(file, result, time));
        }

        @Override
        public void onFileResult(String file, int result, long time) {
            mainHandler.post(() -> statusEvents.onFileResult(file, result, time));
        }

        @Override
        public void onProgress(int discoveredCount, int scannedCount, long time) {
            mainHandler.post(() -> statusEvents.onProgress(discoveredCount, scannedCount, time));
        }

        @Override
        public void onInfection(Infection infection, long time) {
            mainHandler.post(() -> statusEvents.onInfection(infection, time));
        }

        @Override
        public void onFinished(int result, long time) {
            mainHandler.post(() -> statusEvents.onFinished(result, time));
        }
    };

    private final ScanStatusCallback.Stub statusEvents = new ScanStatusCallback.Stub() {
        @Override
        public void onStarted(int mode, long time) {
            synchronized (SessionManager.this) {
                status = ScanStatus.SCANNING_FILES;
                // A scan the user did not start is of the kind of its task: mode is the task type,
                // 1 to 8, that ScanWorker.submit builds.
                if (!userInitiated) {
                    jobType = mode > 0 && mode < JOB_TYPES.length ? JOB_TYPES[mode] : FsmsScanJobType.IDLE_FULL_SYSTEM_SCAN;
                }
                stopRequested = false;
                discovered = 0;
                scannedFiles = 0;
                scannedApps = 0;
                currentFile = null;
                startedAt = clock.currentTimeMillis();
                found.clear();
            }
            ScanningStateData data = snapshot();
            startedSubject.onNext(new AsyncResult.SuccessResult<>(data));
            publish(data);
        }

        @Override
        public void onFileStarted(String file, long time) {
            synchronized (SessionManager.this) {
                currentFile = file;
            }
        }

        @Override
        public void onFileFinished(String file, int result, long time) {
        }

        // A file's verdict: the file counts as checked.
        @Override
        public void onFileResult(String file, int result, long time) {
            synchronized (SessionManager.this) {
                if (file != null && file.toLowerCase(Locale.ROOT).endsWith(".apk")) {
                    scannedApps++;
                } else {
                    scannedFiles++;
                }
            }
            publish(snapshot());
        }

        @Override
        public void onProgress(int discoveredCount, int scannedCount, long time) {
            synchronized (SessionManager.this) {
                discovered = discoveredCount;
            }
            publish(snapshot());
        }

        @Override
        public void onInfection(Infection infection, long time) {
            if (infection == null || infection.location == null) {
                return;
            }
            InfectedFile file = toInfectedFile(infection);
            synchronized (SessionManager.this) {
                found.add(file);
                List<InfectedFile> all = store.getInfectedFiles();
                for (int i = all.size() - 1; i >= 0; i--) {
                    if (all.get(i).getAbsolutePath().equals(file.getAbsolutePath())) {
                        all.remove(i);
                    }
                }
                all.add(file);
                store.setInfectedFiles(all);
            }
            infectionSubject.onNext(new AsyncResult.SuccessResult<>(file));
            publishInfectedFiles();
        }

        @Override
        public void onFinished(int result, long time) {
            ScanHistoryData.ScanHistoryJob job;
            synchronized (SessionManager.this) {
                if (stopRequested) {
                    status = ScanStatus.CANCELLED;
                } else {
                    status = result == 0 ? ScanStatus.FINISHED : ScanStatus.ERROR;
                }
                int puaCount = 0;
                for (InfectedFile file : found) {
                    if (file.isPua()) {
                        puaCount++;
                    }
                }
                job = new ScanHistoryData.ScanHistoryJob(jobType, discovered, scannedFiles, currentFile, scannedApps, result,
                        clock.now(), new ArrayList<>(found), found.size() - puaCount, puaCount);
                store.addHistoryJob(job);
                store.setLastScanTime(clock.now());
                store.setLastResult(result);
            }
            ScanningStateData data = snapshot();
            publish(data);
            stoppedSubject.onNext(new AsyncResult.SuccessResult<>(data));
            doneSubject.onNext(new AsyncResult.SuccessResult<>(Unit.INSTANCE));
            stopped.postValue(new AsyncResult.SuccessResult<>(Unit.INSTANCE));
            synchronized (SessionManager.this) {
                status = ScanStatus.IDLE;
                userInitiated = false;
                jobType = FsmsScanJobType.NONE;
            }
            statusSubject.onNext(new AsyncResult.SuccessResult<>(ScanStatus.IDLE));
        }
    };

    public SessionManager(Context context, AnalyticsTracker tracking, Clock clock, PackageStateSource packageStateSource,
            ScanSettings settings, ScanStateStore store, ScanServiceClient client) {
        this.context = context;
        this.tracking = tracking;
        this.clock = clock;
        this.packageStateSource = packageStateSource;
        this.settings = settings;
        this.store = store;
        this.client = client;
        boolean on = settings.getBooleanValue(ScanSettings.SettingKey.AV_ACTIVE);
        this.enabled.postValue(on);
        this.scanState = new ScanState(on && client.isProvisioned());
        this.active.postValue(on && client.isProvisioned());
        this.scanStateHolder.postValue(this.scanState);
        this.infectedFilesSubject.onNext(new AsyncResult.SuccessResult<>(store.getInfectedFiles()));
        client.addListener(new ScanServiceClient.ConnectionListener() {
            @Override
            public void onConnected(ScanManager scanManager) {
                scanManager.addStatusCallback(statusCallback);
                boolean start;
                synchronized (SessionManager.this) {
                    start = pendingScan;
                    pendingScan = false;
                }
                if (start) {
                    runScan(scanManager);
                }
            }

            @Override
            public void onDisconnected() {
                synchronized (SessionManager.this) {
                    if (status == ScanStatus.SCANNING_FILES) {
                        status = ScanStatus.ERROR;
                    }
                }
                publish(snapshot());
            }
        });
        if (on) {
            client.isConnected(true);
        }
    }

    /** The antivirus settings, which the scan triggers (ScanController) follow too. */
    public final ScanSettings getSettings() {
        return this.settings;
    }

    /** The scan service client, which the scan triggers (ScanController) share. */
    public final ScanServiceClient getClient() {
        return this.client;
    }

    // The scan's state now, for the observers.
    private synchronized ScanningStateData snapshot() {
        int scanned = scannedFiles + scannedApps;
        float progress = discovered > 0 ? Math.min(100f, scanned * 100f / discovered) : 0f;
        return new ScanningStateData(jobType, status, currentFile, discovered, scannedFiles, scannedApps, startedAt,
                new ArrayList<>(found), progress, false, userInitiated);
    }

    private void publish(ScanningStateData data) {
        statusSubject.onNext(new AsyncResult.SuccessResult<>(data.scanState));
        progressSubject.onNext(new AsyncResult.SuccessResult<>(
                new ScanStatusInfo(data.scannedFilesCount, data.scannedAppsCount, data.progressPercentage, data.scanState)));
        AsyncResult<ScanningStateData> result = new AsyncResult.SuccessResult<>(data);
        if (data.scanJobType == FsmsScanJobType.INSTALLED_PACKAGE_SCAN) {
            installScanSubject.onNext(result);
        } else {
            normalScanSubject.onNext(result);
        }
    }

    private void publishInfectedFiles() {
        infectedFilesSubject.onNext(new AsyncResult.SuccessResult<>(getInfectedFiles()));
    }

    // An infection the engine reported, as the screens list it: an apk of an installed app counts
    // as that app.
    private InfectedFile toInfectedFile(Infection infection) {
        File file = new File(infection.location);
        String packageName = null;
        boolean installed = false;
        if (infection.location.toLowerCase(Locale.ROOT).endsWith(".apk")) {
            android.content.pm.PackageInfo info = context.getPackageManager().getPackageArchiveInfo(infection.location, 0);
            if (info != null) {
                packageName = info.packageName;
                try {
                    context.getPackageManager().getPackageInfo(packageName, 0);
                    installed = true;
                } catch (android.content.pm.PackageManager.NameNotFoundException e) {
                    installed = false;
                }
            }
        }
        String name = infection.name != null ? infection.name : "";
        return new InfectedFile(infection.location, packageName, name, infection.kind == KIND_PUA, installed, file.length(), null, file.getName());
    }

    // Starts a scan of the files and the apps in the connected service.
    private boolean runScan(ScanManager scanManager) {
        try {
            long job;
            if (scanManager instanceof ScanManager.ScanManagerStub) {
                job = ((ScanManager.ScanManagerStub) scanManager).getScanTime(false);
            } else {
                job = scanManager.startScan(false);
            }
            return job > 0L;
        } catch (RemoteException | IllegalStateException e) {
            synchronized (this) {
                status = ScanStatus.ERROR;
            }
            publish(snapshot());
            return false;
        }
    }

    @Override
    public final LiveData<Boolean> getActiveState() {
        return this.active;
    }

    @Override
    public final void setMultipleActive(boolean multipleActive) {
        this.multipleActive = multipleActive;
    }

    @Override
    public final boolean applyQuickScan(boolean quick) {
        return startScan(true);
    }

    @Override
    public final LiveData<DeleteOperationData> deleteFiles(List<InfectedFile> files) {
        final MutableLiveData<DeleteOperationData> result = new MutableLiveData<>();
        final Map<String, DeleteOperationData.FileState> states = Collections.synchronizedMap(new HashMap<>());
        final List<InfectedFile> packages = new ArrayList<>();
        for (InfectedFile file : files) {
            if (file.isInstalled() && file.getPackageName() != null) {
                states.put(file.getPackageName(), DeleteOperationData.FileState.PENDING);
                packages.add(file);
            } else {
                File target = new File(file.getAbsolutePath());
                DeleteOperationData.FileState state;
                if (target.exists() && !mayDelete(target)) {
                    // A file of the shared storage is deleted only with the storage permission.
                    state = DeleteOperationData.FileState.PERMISSION_ERROR;
                } else if (!target.exists() || target.delete()) {
                    state = DeleteOperationData.FileState.SUCCESS;
                    forget(file.getAbsolutePath());
                } else if (!target.canWrite()) {
                    state = DeleteOperationData.FileState.PERMISSION_ERROR;
                } else {
                    state = DeleteOperationData.FileState.ERROR;
                }
                states.put(file.getAbsolutePath(), state);
            }
        }
        result.setValue(new DeleteOperationData(overall(states), new HashMap<>(states)));
        for (final InfectedFile file : packages) {
            this.packageStateSource.observe(file.getPackageName(), new DisposableObserver<AsyncResult<Integer>>() {
                @Override
                public void onNext(AsyncResult<Integer> value) {
                    boolean removed = value instanceof AsyncResult.SuccessResult
                            && Integer.valueOf(-1).equals(((AsyncResult.SuccessResult<Integer>) value).data);
                    states.put(file.getPackageName(), removed ? DeleteOperationData.FileState.SUCCESS : DeleteOperationData.FileState.ERROR);
                    if (removed) {
                        forget(file.getAbsolutePath());
                    }
                    finish();
                    dispose();
                }

                @Override
                public void onError(Throwable e) {
                    states.put(file.getPackageName(), DeleteOperationData.FileState.ERROR);
                    finish();
                    dispose();
                }

                @Override
                public void onComplete() {
                }

                private void finish() {
                    synchronized (states) {
                        result.postValue(new DeleteOperationData(overall(states), new HashMap<>(states)));
                    }
                }
            });
        }
        return result;
    }

    // The state of a removal: running while an app's removal is pending, else completed when every
    // item went, partial when some went and failed when none did.
    private static DeleteOperationData.OperationState overall(Map<String, DeleteOperationData.FileState> states) {
        int removed = 0;
        synchronized (states) {
            for (DeleteOperationData.FileState state : states.values()) {
                if (state == DeleteOperationData.FileState.PENDING) {
                    return DeleteOperationData.OperationState.IN_PROGRESS;
                }
                if (state == DeleteOperationData.FileState.SUCCESS) {
                    removed++;
                }
            }
            if (removed == states.size()) {
                return DeleteOperationData.OperationState.COMPLETED;
            }
        }
        return removed > 0 ? DeleteOperationData.OperationState.PARTIAL : DeleteOperationData.OperationState.FAILED;
    }

    // Files of the shared storage may be deleted only with the storage permission.
    private boolean mayDelete(File file) {
        String storage = android.os.Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator;
        return !file.getAbsolutePath().startsWith(storage)
                || androidx.core.content.ContextCompat.checkSelfPermission(this.context,
                        android.Manifest.permission.WRITE_EXTERNAL_STORAGE) == android.content.pm.PackageManager.PERMISSION_GRANTED;
    }

    // Drops a removed file from the kept infections.
    private void forget(String path) {
        synchronized (this) {
            List<InfectedFile> all = this.store.getInfectedFiles();
            for (int i = all.size() - 1; i >= 0; i--) {
                if (all.get(i).getAbsolutePath().equals(path)) {
                    all.remove(i);
                }
            }
            this.store.setInfectedFiles(all);
        }
        publishInfectedFiles();
    }

    @Override
    public final void clearHistory() {
        this.store.clearHistory();
    }

    @Override
    public final ScanHistoryData getScanHistory() {
        return this.store.getHistory();
    }

    @Override
    public final Date getLastScanDate() {
        return this.store.getLastScanTime();
    }

    @Override
    public final Date getLastScanTime() {
        return this.store.getLastScanTime();
    }

    @Override
    public final Date getScanDate() {
        return this.store.getLastScanTime();
    }

    @Override
    public final int getInfectedCount() {
        return getInfectedFiles().size();
    }

    @Override
    public final synchronized int getFileCount() {
        return this.discovered;
    }

    @Override
    public final List<InfectedFile> getInfectedFiles() {
        List<InfectedFile> existing = new ArrayList<>();
        for (InfectedFile file : this.store.getInfectedFiles()) {
            if (file.exists()) {
                existing.add(file);
            }
        }
        return existing;
    }

    @Override
    public final List<InfectedFile> infectedFiles() {
        return getInfectedFiles();
    }

    @Override
    public final int getProgress() {
        return (int) snapshot().progressPercentage;
    }

    @Override
    public final ScanState getScanState() {
        return this.scanState;
    }

    @Override
    public final ScanState getState() {
        return this.scanState;
    }

    @Override
    public final synchronized String getStateDetails() {
        return this.status.name();
    }

    @Override
    public final synchronized int getScannedCount() {
        return this.scannedFiles + this.scannedApps;
    }

    @Override
    public final void setScanState(ScanState scanState) {
        this.scanState.postValue(scanState.getValue());
    }

    @Override
    public final void startScan() {
        startScan(true);
    }

    @Override
    public final boolean startScan(boolean manual) {
        if (!Boolean.TRUE.equals(this.scanState.getValue())) {
            return false;
        }
        ScanManager scanManager = this.client.getScanManager();
        synchronized (this) {
            if (this.status == ScanStatus.SCANNING_FILES) {
                return false;
            }
            this.userInitiated = manual;
            this.jobType = manual ? FsmsScanJobType.FULL_SYSTEM_SCAN : FsmsScanJobType.IDLE_FULL_SYSTEM_SCAN;
            if (scanManager == null) {
                this.pendingScan = true;
            }
        }
        if (scanManager == null) {
            this.client.isConnected(true);
            return true;
        }
        boolean started = runScan(scanManager);
        if (started) {
            this.tracking.trackEvent("application_action_scan",
                    this.tracking.buildEvent("type_field", manual ? "manual_scan" : "scheduled_scan"), null, false);
        }
        return started;
    }

    @Override
    public final void stopScan() {
        ScanManager scanManager = this.client.getScanManager();
        synchronized (this) {
            this.pendingScan = false;
            if (this.status != ScanStatus.SCANNING_FILES || scanManager == null) {
                return;
            }
            this.stopRequested = true;
        }
        try {
            scanManager.stop();
        } catch (RemoteException e) {
            synchronized (this) {
                this.stopRequested = false;
            }
        }
    }

    @Override
    public final void toggle(boolean scanning) {
        if (scanning) {
            startScan(true);
        } else {
            stopScan();
        }
    }

    @Override
    public final void subscribeDone(Observer<AsyncResult<Unit>> emitter) {
        this.doneSubject.subscribe(emitter);
    }

    @Override
    public final void subscribeInfected(Observer<AsyncResult<InfectedFile>> emitter) {
        this.infectionSubject.subscribe(emitter);
    }

    @Override
    public final void subscribeScanStatus(Observer<AsyncResult<ScanStatus>> emitter) {
        this.statusSubject.subscribe(emitter);
    }

    @Override
    public final void subscribeScanningStarted(Observer<AsyncResult<ScanningStateData>> emitter) {
        this.startedSubject.subscribe(emitter);
    }

    @Override
    public final void subscribeScanningStopped(Observer<AsyncResult<ScanningStateData>> emitter) {
        this.stoppedSubject.subscribe(emitter);
    }

    @Override
    public final LiveData<ScanState> observeScanState() {
        return this.scanStateHolder;
    }

    @Override
    public final LiveData<AsyncResult<Unit>> observeStop() {
        return this.stopped;
    }

    @Override
    public final LiveData<AsyncResult<Unit>> scanStatus() {
        return this.stopped;
    }

    @Override
    public final LiveData<Boolean> getEnabledLiveData() {
        return this.enabled;
    }

    @Override
    public final LiveData<Boolean> getEnabledState() {
        return this.enabled;
    }

    @Override
    public final LiveData<Boolean> getLiveData2() {
        return this.active;
    }

    @Override
    public final void setEnabled(boolean on) {
        this.settings.setBoolean(ScanSettings.SettingKey.AV_ACTIVE, on);
        this.enabled.postValue(on);
        boolean nowActive = on && this.client.isProvisioned();
        this.active.postValue(nowActive);
        this.scanState.postValue(nowActive);
        if (on) {
            this.client.isConnected(true);
        } else {
            stopScan();
        }
    }

    @Override
    public final boolean isProvisioned() {
        return this.client.isProvisioned();
    }

    @Override
    public final void observeInstallScan(Observer<AsyncResult<ScanningStateData>> observer) {
        this.installScanSubject.subscribe(observer);
    }

    @Override
    public final void observeNormalScan(Observer<AsyncResult<ScanningStateData>> observer) {
        this.normalScanSubject.subscribe(observer);
    }

    @Override
    public final void observeScanState(Observer<AsyncResult<ScanStatus>> observer) {
        this.statusSubject.subscribe(observer);
    }

    @Override
    public final void observeInfectionDetails(Observer<AsyncResult<InfectedFile>> observer) {
        this.infectionSubject.subscribe(observer);
    }

    @Override
    public final void observeInfectedFiles(Observer<AsyncResult<List<InfectedFile>>> observer) {
        this.infectedFilesSubject.subscribe(observer);
    }

    @Override
    public final void subscribe(Observer<AsyncResult<ScanStatusInfo>> observer) {
        this.progressSubject.subscribe(observer);
    }

    @Override
    public final void subscribeState(Observer<AsyncResult<ScanStatus>> observer) {
        this.statusSubject.subscribe(observer);
    }

    @Override
    public final void subscribeResults(Observer<AsyncResult<ScanningStateData>> observer) {
        this.normalScanSubject.subscribe(observer);
    }

    @Override
    @SuppressWarnings("unchecked")
    public final void scan(Observer<AsyncResult<?>> observer) {
        // The history use case hands its one observer over on every reload; it is subscribed once.
        synchronized (this.infectedFilesObservers) {
            if (!this.infectedFilesObservers.add(observer)) {
                return;
            }
        }
        ((Subject) this.infectedFilesSubject).subscribe(observer);
    }

    @Override
    public final LiveData<ScanResult> getScanResultSource() {
        return this.scanResults;
    }

    @Override
    public final void update() {
        boolean on = this.settings.getBooleanValue(ScanSettings.SettingKey.AV_ACTIVE);
        this.enabled.postValue(on);
        this.active.postValue(on && this.client.isProvisioned());
        this.scanState.postValue(on && this.client.isProvisioned());
        publishInfectedFiles();
    }

    @Override
    public final void prepare() {
        this.client.isConnected(true);
    }

    @Override
    public final void finish() {
        publishInfectedFiles();
    }

    @Override
    public final Integer getIntegerValue() {
        return this.store.getLastResult();
    }

    @Override
    public final Integer getStatusCode() {
        return this.client.isConnected(false) ? 0 : 1;
    }

    @Override
    public final ProtectionState getProtectionState() {
        return DataUsageLevel.fromValue(this.settings.getInt(ScanSettings.SettingKey.AV_ALLOWED_NETWORK_TYPE));
    }

    @Override
    public final void scan(ScanParameters parameters) {
        this.settings.setInt(ScanSettings.SettingKey.AV_ALLOWED_NETWORK_TYPE, parameters.dataUsage.value);
    }

    /**
     * A URL rule's verdict from the reputation service: the URL's id hash, the action and when it
     * expires (0: never).
     */
    public static final class RuleResult {
        public final String idHash;
        public final int action;
        public final long expire;

        public RuleResult(String idHash, int action, long expire) {
            this.idHash = idHash;
            this.action = action;
            this.expire = expire;
        }
    }
}
