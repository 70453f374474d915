/*
 * Drives antivirus scanning through a remote scan service: it starts, stops and checks scans,
 * deletes infected files, and keeps the shared ScanTrigger switches in step with the settings.
 * onSettingChanged and updateSettings work out which triggers are on from AV_ACTIVE and the
 * individual keys, then applyScanTriggers hands the current scanManager to them on the main thread
 * once the service client reports a connection. The public operations lock on the controller and
 * do nothing, or return a default, while scanManager is null. Deletion splits files between the
 * scan service and the infection tracker and merges both progress streams through mergeStates. A
 * nested HTTP request base class with a query-string builder is included.
 */
package app.core

import android.content.Context
import android.os.RemoteException
import android.util.Pair
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import app.core.DeleteOperationData.FileState
import app.core.DeleteOperationData.OperationState
import app.core.ScanSettings.SettingKey as Key
import com.telteno.ucf.interfaces.antivirus.InfectedFile
import java.io.UnsupportedEncodingException
import java.net.URL
import java.net.URLEncoder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ScanController(
    context: Context?,
    private val mAvSettings: ScanSettings,
    private val infectionTracker: InfectionTracker?,
    private val mTracking: AnalyticsTracker,
    private val pScanEventHandler: ScanJobController,
    private val pULConnectionManager: ScanServiceClient
) : SettingChangeListener {
    /**
     * Null until assigned from within the module; each operation below checks it first, and
     * volatile makes a value assigned on another thread visible to the coroutine in
     * applyScanTriggers.
     */
    @Volatile
    internal var scanManager: ScanManager? = null

    /** The antivirus settings, as the scan triggers read them. */
    @JvmField
    val settings: ScanSettings = mAvSettings
    /**
     * Built with this controller and handed to the DOWNLOAD_SCAN trigger by applyScanTriggers, not
     * used directly here.
     */
    private val downloadsObserver = DownloadsObserver(context, this)

    override fun onSettingChanged(setting: Any?) {
        // A null setting falls through to the empty else branch; a non-null value that is not a
        // SettingKey throws ClassCastException.
        val settingKey = setting as Key?
        val avscEnabled = mAvSettings.getBooleanValue(Key.AV_ACTIVE)
        when (settingKey) {
            // Any of these four keys recomputes all four storage and install triggers plus the
            // metered switch, each on only when its own setting and AV_ACTIVE are both true, so
            // AV_ACTIVE false turns them all off.
            Key.VIRUS_SCAN_UPON_INSTALLATION, Key.VIRUS_SCAN_UPON_STORAGE_MOUNTED, Key.IS_BOOT_SCAN_ENABLED, Key.AV_ALLOWED_NETWORK_TYPE -> {
                ScanTrigger.BOOT_SCAN.setEnabled(mAvSettings.getBooleanValue(Key.IS_BOOT_SCAN_ENABLED) && avscEnabled)
                ScanTrigger.SD_CARD_SCAN.setEnabled(mAvSettings.getBooleanValue(Key.VIRUS_SCAN_UPON_STORAGE_MOUNTED) && avscEnabled)
                ScanTrigger.ON_INSTALL_SCAN.setEnabled(mAvSettings.getBooleanValue(Key.VIRUS_SCAN_UPON_INSTALLATION) && avscEnabled)
                ScanTrigger.DOWNLOAD_SCAN.setEnabled(mAvSettings.getBooleanValue(Key.VIRUS_SCAN_UPON_INSTALLATION) && avscEnabled)
                // ALLOW_METERED_SCAN ends up on for every network type except UNMETERED.
                val allowedN = NetworkType.NetworkTypeFactory.fromValue(mAvSettings.getInt(Key.AV_ALLOWED_NETWORK_TYPE)) == NetworkType.UNMETERED
                ScanTrigger.ALLOW_METERED_SCAN.setEnabled(allowedN.not())
                applyScanTriggers()
            }
            Key.SCAN_FREQUENCY, Key.SCHEDULED_SCAN -> {
                ScanTrigger.SCHEDULED_SCAN.setEnabled(mAvSettings.getBooleanValue(Key.SCHEDULED_SCAN) && avscEnabled)
                // The scheduled trigger is fired after every frequency or schedule change, whether
                // it was just enabled or disabled.
                ScanTrigger.SCHEDULED_SCAN.trigger(this)
            }
            else -> {
            }
        }
    }

    fun stopScan() {
        synchronized(this) {
            scanManager?.let {
                try {
                    // A RemoteException from the service is swallowed, so stopping never fails
                    // toward the caller.
                    it.stop()
                } catch (exception: RemoteException) {
                }
            }
        }
    }

    fun startScan(manual: Boolean): Boolean {
        synchronized(this) {
            var started = true
            scanManager?.let {
                try {
                    // The service reports success as 0; started stays true when there is no
                    // scanManager at all.
                    val errorCode = it.start(false)
                    // A non-zero result is handed to the event handler for manual scans
                    if (errorCode != 0L) {
                        started = false
                        if (manual) {
                            pScanEventHandler.lastErrorCode = errorCode
                        }
                    } else {
                        started = true
                    }
                } catch (exception: RemoteException) {
                    return started
                }
                try {
                    // The analytics event is sent once start returns, whatever its error code,
                    // tagged manual or scheduled.
                    val new = mTracking.buildEvent("type_field", if (manual) "manual_scan" else "scheduled_scan")
                    mTracking.track("application_action_scan", new, null, false)
                } catch (exception: RemoteException) {
                }
            }
            return started
        }
    }

    fun checkScanState(scanId: String?): Boolean {
        synchronized(this) {
            // Only a non-zero check result gives false; no scanManager or a RemoteException both
            // count as true.
            return scanManager?.let {
                try {
                    it.check(scanId, false) == 0L
                } catch (exception: RemoteException) {
                    true
                }
            } ?: true
        }
    }

    fun deleteInfectedFiles(infected: List<InfectedFile>?): LiveData<DeleteOperationData> {
        synchronized(this) {
            val result = MediatorLiveData<DeleteOperationData>()
            // With nothing to delete, the caller gets a single COMPLETED value with an empty file
            // map and no sources.
            if (scanManager == null || infected.isNullOrEmpty() || infectionTracker == null) {
                result.value = DeleteOperationData(OperationState.COMPLETED, HashMap())
                return result
            }
            // Files with a stored path go to the infection tracker, the rest to the scan service
            val deleteByName = mutableListOf<String>()
            val deleteByPath = mutableListOf<String>()
            infected.forEach {
                // Destructuring takes positions 1, 2 and 5 of InfectedFile; a file goes by path
                // only when its path is stored and non-empty.
                val (name, path, _, _, pathStored) = it
                if (pathStored && !path.isNullOrEmpty()) {
                    deleteByPath.add(path)
                } else {
                    deleteByName.add(name)
                }
            }
            val avmsObserver = MediatorLiveData<DeleteOperationData>()
            val trackerObserver = MediatorLiveData<DeleteOperationData>()
            // Every file starts as PENDING under its name or path; the same string in both lists
            // gives one entry.
            val initMap = hashMapOf<String, FileState>().apply {
                deleteByName.forEach { put(it, FileState.PENDING) }
                deleteByPath.forEach { put(it, FileState.PENDING) }
            }
            result.value = DeleteOperationData(OperationState.IDLE, initMap)
            if (deleteByName.size > 0) {
                try {
                    // The observer is attached before deleteNames runs, so updates pushed during
                    // the call reach the merge.
                    result.addSource(pULConnectionManager.liveData, object : Observer<DeleteOperationData> {
                        override fun onChanged(update: DeleteOperationData) {
                            // The latest tracker update is passed in beside this service update,
                            // so mergeStates sees both sides; avmsObserver keeps this one for the
                            // tracker's observer.
                            result.value = mergeStates(result.value, update, trackerObserver.value)
                            avmsObserver.value = update
                            if (update.state == OperationState.COMPLETED) {
                                result.removeSource(pULConnectionManager.liveData)
                                // On completion the connection manager's state is reset and
                                // posted, so the next deletion that attaches to this LiveData does
                                // not first receive this finished state.
                                pULConnectionManager.state = DeleteOperationData()
                                pULConnectionManager.liveData.postValue(pULConnectionManager.state)
                            }
                        }
                    })
                    scanManager!!.deleteNames(deleteByName)
                } catch (exception: RemoteException) {
                }
            }
            if (deleteByPath.size > 0) {
                // Path deletions go through the infection tracker, which returns its own progress
                // LiveData.
                val source = infectionTracker.deleteFiles(deleteByPath)
                result.addSource(source, object : Observer<DeleteOperationData> {
                    override fun onChanged(update: DeleteOperationData) {
                        // With only path deletions, avmsObserver stays null and mergeStates treats
                        // the service side as completed. For example, a tracker update of
                        // COMPLETED then makes the whole result COMPLETED.
                        result.value = mergeStates(result.value, avmsObserver.value, update)
                        trackerObserver.value = update
                        if (update.state == OperationState.COMPLETED) {
                            result.removeSource(source)
                        }
                    }
                })
            }
            return result
        }
    }

    fun updateSettings(enabled: Boolean, persist: Boolean) {
        synchronized(this) {
            if (persist) {
                // The controller is registered as a callback only while the two values are written
                // and saved, then removed again.
                mAvSettings.registerCallback(this)
                mAvSettings.clear()
                // Both the install and storage-mounted settings take the same enabled value,
                // encoded through the settings codec.
                mAvSettings.putValue(Key.VIRUS_SCAN_UPON_INSTALLATION, mAvSettings.codec.encode(enabled, Boolean::class.java))
                mAvSettings.putValue(Key.VIRUS_SCAN_UPON_STORAGE_MOUNTED, mAvSettings.codec.encode(enabled, Boolean::class.java))
                mAvSettings.save()
                mAvSettings.unregisterCallback(this)
            }
            // Boot and scheduled scans need their own setting as well as enabled; storage, install
            // and download triggers follow enabled alone.
            ScanTrigger.BOOT_SCAN.setEnabled(enabled && mAvSettings.getBooleanValue(Key.IS_BOOT_SCAN_ENABLED))
            ScanTrigger.SD_CARD_SCAN.setEnabled(enabled)
            ScanTrigger.ON_INSTALL_SCAN.setEnabled(enabled)
            ScanTrigger.DOWNLOAD_SCAN.setEnabled(enabled)
            ScanTrigger.SCHEDULED_SCAN.setEnabled(enabled && mAvSettings.getBooleanValue(Key.SCHEDULED_SCAN))
            val allowedN = NetworkType.NetworkTypeFactory.fromValue(mAvSettings.getInt(Key.AV_ALLOWED_NETWORK_TYPE)) == NetworkType.UNMETERED
            ScanTrigger.ALLOW_METERED_SCAN.setEnabled(enabled && allowedN.not())
            applyScanTriggers()
        }
    }

    private fun applyScanTriggers() {
        // The coroutine runs later on the main thread, outside the caller's lock, and reads
        // scanManager again when it runs.
        if (scanManager != null) {
            (CoroutineScope(Dispatchers.Main)).launch {
                // When the service client is not connected, the triggers keep whatever scanManager
                // they had before.
                if (pULConnectionManager.isConnected(false)) {
                    try {
                        ScanTrigger.BOOT_SCAN.setScanManager(scanManager)
                        ScanTrigger.SD_CARD_SCAN.setScanManager(scanManager)
                        ScanTrigger.ON_INSTALL_SCAN.setScanManager(scanManager)
                        ScanTrigger.DOWNLOAD_SCAN.setObserver(downloadsObserver)
                        ScanTrigger.ALLOW_METERED_SCAN.setScanManager(scanManager)
                        ScanTrigger.SCHEDULED_SCAN.trigger(this@ScanController)
                    } catch (exception: RemoteException) {
                    }
                }
            }
        }
    }

    open class HttpRequest(url: String?, @JvmField val body: String?, @JvmField var headers: Map<String, String>?) {
        @JvmField var url: URL
        /** The outcome of the request that a subclass sends: its status (1 = OK) and HTTP code. */
        @JvmField var status = 0
        @JvmField var responseCode = 0
        /**
         * getRetries returns this value, 3 unless changed.
         */
        var expectedRetries = 3
        var expectedStatus = 200

        init {
            try {
                // Any failure to build the URL, such as a malformed or null string, is printed and
                // rethrown as a RuntimeException with an empty message.
                this.url = URL(url)
            } catch (exception: Exception) {
                exception.printStackTrace()
                throw RuntimeException("")
            }
        }

        fun getRetries(): Int {
            return this.expectedRetries
        }

        companion object {
            @JvmStatic
            fun buildQuery(params: List<Pair<String, String>>): String {
                val query = StringBuilder()
                var first = true

                for (pair in params) {
                    if (first) {
                        first = false
                    } else {
                        query.append("&")
                    }
                    try {
                        query.append(URLEncoder.encode(pair.first, "UTF-8"))
                        query.append("=")
                        query.append(URLEncoder.encode(pair.second, "UTF-8"))
                    } catch (e: UnsupportedEncodingException) {
                        e.printStackTrace()
                    }
                }
                return query.toString()
            }
        }
    }

    companion object {
        @JvmStatic
        fun mergeStates(current: DeleteOperationData?, serviceUpdate: DeleteOperationData?, trackerUpdate: DeleteOperationData?): DeleteOperationData {
            // Only the state of this copy is used; it keeps current's state unless one of the
            // cases below replaces it.
            val delete = DeleteOperationData(current!!.state, current.files)
            var avmsState = OperationState.COMPLETED
            var trackerState = OperationState.COMPLETED
            val updates = HashMap<String, FileState>()
            // The file states of the current data are updated in place
            val infectedFilesResult = current.files as MutableMap<String, FileState>
            if (serviceUpdate != null) {
                avmsState = serviceUpdate.state
                serviceUpdate.files.forEach { (name, status) -> updates[name] = status }
            }
            if (trackerUpdate != null) {
                trackerState = trackerUpdate.state
                // Tracker entries are applied after service entries, so the tracker wins when both
                // report the same name.
                trackerUpdate.files.forEach { (name, status) -> updates[name] = status }
            }
            updates.forEach { (name, status) -> infectedFilesResult[name] = status }
            when {
                // Both sides COMPLETED gives COMPLETED; either IN_PROGRESS gives IN_PROGRESS.
                // Otherwise the prior state stays, so service COMPLETED with tracker IDLE keeps
                // the current state, for example IDLE.
                avmsState == OperationState.COMPLETED && trackerState == OperationState.COMPLETED -> delete.state = OperationState.COMPLETED
                avmsState == OperationState.IN_PROGRESS || trackerState == OperationState.IN_PROGRESS -> delete.state = OperationState.IN_PROGRESS
            }
            // The returned data wraps the same map that was just updated in place.
            return DeleteOperationData(delete.state, infectedFilesResult)
        }
    }
}
