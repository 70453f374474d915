package com.telteno.ui.antivirus

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.core.AnalyticsTracker
import app.core.AntivirusScanner
import app.core.AsyncResult
import app.core.AvState
import app.core.FalseResultValidator
import app.core.NavigateAction
import app.core.ProtectionStateController
import app.core.ProtectionStatusController
import app.core.ScanController3
import app.core.ScanDateProvider
import app.core.ScanHistoryTask
import app.core.ScanStats
import app.core.ScanStatus
import app.core.ScanStatusInfo
import app.core.ScanEnabledTask
import com.telteno.ucf.interfaces.antivirus.ScanHistoryData
import java.util.Date

/**
 * Antivirus state of the status screens (StatusFragment, StatusSelectionFragment), shared with the
 * activity: the feature state, whether the antivirus is on, a running scan's phase and progress,
 * the last scan's figures, and the turn-on and scan requests of the AV button.
 */
class AVViewModel(
    private val observeAntiVirusEnabledUseCase: ProtectionStateController,
    private val observeAntivirusFeatureUIStateUseCase: ProtectionStatusController,
    private val observeScanProgressUseCase: ScanController3,
    private val observeScanHistoryUseCase: ScanHistoryTask,
    private val getLastScanDateUseCase: ScanDateProvider,
    private val setAntiVirusEnabledUseCase: ScanEnabledTask,
    private val antiVirus: AntivirusScanner,
    isCorporateBuildUseCase: FalseResultValidator,
    val navigator: NavigateAction,
    val tracking: AnalyticsTracker
) : ViewModel() {

    /**
     * Phase and progress (0 to 1) of a scan.
     */
    data class ScanState(val phase: ScanPhase, val progress: Float) {
        enum class ScanPhase { IDLE, SCANNING, FINISHED, ERROR, CANCELED }
    }

    /**
     * A request the screen posts; each value runs [action] at once.
     */
    class Request<T>(private val action: (T) -> Unit) {
        fun post(value: T) {
            action(value)
        }
    }

    val avState = MediatorLiveData<AvState>()
    val enabledState = MediatorLiveData<Boolean>()
    val scanState = MediatorLiveData<ScanState>()
    val scanStats = MediatorLiveData<ScanStats>()

    /** false while the antivirus is provisioned but off: the button then turns it on. */
    val avButtonEnabled = MediatorLiveData<Boolean>()

    val scanning = MediatorLiveData<Boolean>()

    /** Corporate builds subscribe through the corporate subscription screen. */
    val isCorporate: Boolean =
        ((isCorporateBuildUseCase.execute(Unit) as? AsyncResult.SuccessResult<*>)?.data as? Boolean) ?: false

    val turnOnRequests = Request<Boolean> { enabled ->
        setAntiVirusEnabledUseCase.execute(enabled, MutableLiveData<AsyncResult<Any?>>())
    }

    val scanRequests = Request<Boolean> { manual ->
        antiVirus.startScan(manual)
    }

    private var lastJob: ScanHistoryData.ScanHistoryJob? = null

    init {
        avState.addSource(observeAntivirusFeatureUIStateUseCase.liveData) { result ->
            val state = (result as? AsyncResult.SuccessResult<*>)?.data as? AvState
            if (state != null) {
                avState.value = state
            }
        }
        avButtonEnabled.addSource(avState) { state ->
            avButtonEnabled.value = state != AvState.PROVISIONED
        }
        enabledState.addSource(observeAntiVirusEnabledUseCase.liveData) { result ->
            val enabled = (result as? AsyncResult.SuccessResult<*>)?.data as? Boolean
            if (enabled != null) {
                enabledState.value = enabled
            }
        }
        scanState.addSource(observeScanProgressUseCase.liveData) { result ->
            val info = (result as? AsyncResult.SuccessResult<*>)?.data as? ScanStatusInfo
            if (info != null) {
                val finished = scanState.value?.phase == ScanState.ScanPhase.SCANNING && info.state != ScanStatus.SCANNING_FILES
                scanState.value = ScanState(phaseOf(info.state), info.progressPercentage / 100f)
                // A scan that just ended has a new history entry.
                if (finished) {
                    refresh()
                }
            }
        }
        scanning.addSource(scanState) { state ->
            scanning.value = state.phase == ScanState.ScanPhase.SCANNING
        }
        scanStats.addSource(observeScanHistoryUseCase.result) { result ->
            if (result is AsyncResult.SuccessResult<*>) {
                lastJob = result.data as? ScanHistoryData.ScanHistoryJob
                scanStats.value = ScanStats.of(lastJob, getLastScanDateUseCase.handle(Unit) as Date?)
            }
        }
        observeAntivirusFeatureUIStateUseCase.execute(Unit)
        observeAntiVirusEnabledUseCase.execute(Unit)
        observeScanProgressUseCase.execute(Unit)
        observeScanHistoryUseCase.start(Unit)
    }

    /**
     * Reloads the scan history and the last scan date.
     */
    fun refresh() {
        observeScanHistoryUseCase.start(Unit)
        scanStats.value = ScanStats.of(lastJob, getLastScanDateUseCase.handle(Unit) as Date?)
    }

    /**
     * Turns the antivirus off when it is on, and on otherwise.
     */
    fun toggle() {
        turnOnRequests.post(enabledState.value != true)
    }

    override fun onCleared() {
        observeScanHistoryUseCase.clear()
        observeScanProgressUseCase.clear()
        observeAntiVirusEnabledUseCase.clear()
        observeAntivirusFeatureUIStateUseCase.clear()
        super.onCleared()
    }

    private fun phaseOf(status: ScanStatus): ScanState.ScanPhase = when (status) {
        ScanStatus.SCANNING_FILES -> ScanState.ScanPhase.SCANNING
        ScanStatus.FINISHED -> ScanState.ScanPhase.FINISHED
        ScanStatus.CANCELLED -> ScanState.ScanPhase.CANCELED
        ScanStatus.ERROR -> ScanState.ScanPhase.ERROR
        ScanStatus.IDLE -> ScanState.ScanPhase.IDLE
    }
}
