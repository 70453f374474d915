package app.core

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import com.telteno.ucf.interfaces.antivirus.ScanHistoryData
import java.util.Date

/**
 * State of the antivirus detail screen (AntivirusScanFragment), shared with the activity: the
 * last scan's figures, a running scan's progress, the database update and monitoring state, the
 * network state, and the screen's commands (cancel, open details, navigate).
 */
class AntivirusScanViewModel(
    private val observeAntiVirusEnabledUseCase: ProtectionStateController,
    private val observeScanProgressUseCase: ScanController3,
    private val observeScanHistoryUseCase: ScanHistoryTask,
    private val getLastScanDateUseCase: ScanDateProvider,
    private val getDatabaseStatusUseCase: ScanRequest,
    private val getDatabaseUpdateResultUseCase: ExecutorTransportFactory,
    private val setScanningUseCase: ScanToggleUseCase,
    private val startAntiVirusUseCase: AntiVirusTask,
    val navigationCommands: NavigateAction,
    private val observeAVActiveUseCase: ScanStateRequest,
    private val setAVActiveUseCase: ScanEnabledTask,
    private val observeNetworkStateChangeUseCase: ObserveNetworkStateChangeUseCase,
    private val getNetworkStateUseCase: ConnectivityState,
    private val getAVDataUsageUseCase: ProtectionSettingsProvider,
    private val observeScanResultUseCase: JobScheduleService,
    private val observeAntivirusFeatureUIStateUseCase: ProtectionStatusController,
    val analytics: AnalyticsTracker,
    private val isCorporateBuildUseCase: FalseResultValidator
) : ViewModel() {

    /**
     * Progress of a running scan: its phase and the files and apps checked so far.
     */
    data class ScanState(val phase: Phase, val scannedFiles: Int, val scannedApps: Int) {
        enum class Phase { IDLE, SCANNING, FINISHED, CANCELED, ERROR }
    }

    /** The use case the screen runs on resume: it readies the scan engine. */
    val scanner: AntiVirusTask = startAntiVirusUseCase

    /** Where [scanner] posts its result. */
    val scanRequest = MutableLiveData<AsyncResult<Any?>>()

    /** Set by the Cancel button: stops the running scan. */
    val cancelEvent = MutableLiveData<Unit>()

    val scanStats = MediatorLiveData<ScanStats>()
    val scanState = MediatorLiveData<ScanState>()
    val scanDate = MutableLiveData<Date?>()

    /** false when the last virus database update failed. */
    val updateNeeded = MutableLiveData<Boolean>()

    /** Whether the device is exposed: true while the antivirus is off; false (on) picks the "monitor" subtitles. */
    val threatFound = MediatorLiveData<Boolean>()

    val networkState = MutableLiveData<NetworkState>()

    private val updateResult = MutableLiveData<AsyncResult<Any?>>()
    private val networkResult = MediatorLiveData<AsyncResult<Any?>>()
    private var lastJob: ScanHistoryData.ScanHistoryJob? = null

    private val cancelObserver = Observer<Unit> {
        setScanningUseCase.execute(false, MutableLiveData<AsyncResult<Any?>>())
    }

    private val updateObserver = Observer<AsyncResult<Any?>> { result ->
        val code = (result as? AsyncResult.SuccessResult<*>)?.data as? Int
        if (code != null) {
            updateNeeded.value = code == 0
        }
    }

    private val networkObserver = Observer<AsyncResult<Any?>> { result ->
        val state = (result as? AsyncResult.SuccessResult<*>)?.data as? NetworkState
        if (state != null) {
            networkState.value = state
        }
    }

    init {
        scanStats.addSource(observeScanHistoryUseCase.result) { result ->
            if (result is AsyncResult.SuccessResult<*>) {
                lastJob = result.data as? ScanHistoryData.ScanHistoryJob
                scanStats.value = ScanStats.of(lastJob, scanDate.value, ScanStats.lastScan())
            }
        }
        scanState.addSource(observeScanProgressUseCase.liveData) { result ->
            val info = (result as? AsyncResult.SuccessResult<*>)?.data as? ScanStatusInfo
            if (info != null) {
                val finished = scanState.value?.phase == ScanState.Phase.SCANNING && info.state != ScanStatus.SCANNING_FILES
                scanState.value = ScanState(phaseOf(info.state), info.filesScanned, info.appsScanned)
                // A scan that just ended has a new history entry.
                if (finished) {
                    refresh()
                }
            }
        }
        threatFound.addSource(observeAVActiveUseCase.result) { result ->
            val active = (result as? AsyncResult.SuccessResult<*>)?.data as? Boolean
            if (active != null) {
                threatFound.value = !active
            }
        }
        // A connectivity change reads the network state again.
        networkResult.addSource(observeNetworkStateChangeUseCase.networkState) {
            getNetworkStateUseCase.execute(Unit, networkResult)
        }
        cancelEvent.observeForever(cancelObserver)
        updateResult.observeForever(updateObserver)
        networkResult.observeForever(networkObserver)
        observeScanHistoryUseCase.start(Unit)
        observeScanProgressUseCase.execute(Unit)
        observeAVActiveUseCase.execute(Unit)
        observeNetworkStateChangeUseCase(Unit)
    }

    /**
     * Reads the last scan date, the update state and the network state again, and reloads the
     * scan history.
     */
    fun refresh() {
        val date = getLastScanDateUseCase.handle(Unit) as Date?
        scanDate.value = date
        getDatabaseUpdateResultUseCase.execute(Unit, updateResult)
        getNetworkStateUseCase.execute(Unit, networkResult)
        observeScanHistoryUseCase.start(Unit)
        scanStats.value = ScanStats.of(lastJob, date, ScanStats.lastScan())
    }

    /**
     * Opens the infections of the last scan.
     */
    fun openDetails() {
        analytics.trackCoreEvent("av_feature_view", "av_details_action", null, null, false)
        val args = Bundle()
        lastJob?.let { args.putParcelable("SelectedJob", it as Parcelable) }
        args.putBoolean("AllInfections", true)
        navigationCommands.navigate(NavigationParams(Screen.AV_SCAN_RESULT_DETAILS, args))
    }

    override fun onCleared() {
        cancelEvent.removeObserver(cancelObserver)
        updateResult.removeObserver(updateObserver)
        networkResult.removeObserver(networkObserver)
        observeScanHistoryUseCase.clear()
        observeScanProgressUseCase.clear()
        observeAVActiveUseCase.clear()
        observeNetworkStateChangeUseCase.stopObserving()
        super.onCleared()
    }

    private fun phaseOf(status: ScanStatus): ScanState.Phase = when (status) {
        ScanStatus.SCANNING_FILES -> ScanState.Phase.SCANNING
        ScanStatus.FINISHED -> ScanState.Phase.FINISHED
        ScanStatus.CANCELLED -> ScanState.Phase.CANCELED
        ScanStatus.ERROR -> ScanState.Phase.ERROR
        ScanStatus.IDLE -> ScanState.Phase.IDLE
    }
}
