/*
 * Requests service information through a WorkManager job and passes the outcome to Rx subscribers.
 * The constructor stores the service URL, a map of service names to versions, and credentials.
 * updateServicesJson packs these and the client values from ClientStore into input Data, enqueues
 * a unique one-time DoormanWorker request, and observes its WorkInfo with this object as lifecycle
 * owner. On success the observer emits the static servicesJson value, which updateServices sets,
 * on a BehaviorSubject; on failure it emits an error carrying the HTTP code. connect and
 * setServiceUrl both run the request again.
 */
package app.core

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Process
import android.os.SystemClock
import android.view.KeyEvent
import android.view.ViewConfiguration
import androidx.appcompat.R
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.Observer
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.telteno.ucf.interfaces.doorman.DoormanServicesJSON
import com.telteno.ucf.services.doorman.DoormanWorker
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.TimeUnit
import io.reactivex.Observer as RxObserver

/**
 * Acts as its own LifecycleOwner so the WorkInfo LiveData has an owner to observe with; this class
 * moves the registry only to STARTED and never further.
 */
internal class DoormanServiceInfoUpdater(
    context: Context,
    private val services: HashMap<String, Int>,
    private var serviceUrl: String?,
    private val userAgentUtil: UserAgentBuilder,
    private val simpleUsername: String,
    private val simplePassword: String) : DoormanClient, LifecycleOwner {

    /**
     * Read again on every request, so UUID, password or region changes reach the next request.
     */
    private val clientStore: ClientStore = ClientStore(context)
    private val lifecycleRegistry: LifecycleRegistry = LifecycleRegistry(this)
    /**
     * A BehaviorSubject hands its latest result to each new subscriber as well as later ones.
     */
    private val subject: BehaviorSubject<AsyncResult<DoormanServicesJSON>>

    companion object {
        // Static, so it is shared by all instances; the success branch emits it only when it is
        // non-null.
        @JvmStatic
        var servicesJson: DoormanServicesJSON? = null

        /** servicesJson's setter under the name the doorman worker calls. */
        @JvmStatic
        fun updateServices(json: DoormanServicesJSON?) {
            servicesJson = json
        }
        private const val cipherOffset = 166

        // Decodes an obfuscated string: shifts each char, rotates the buffer by mk and optionally reverses it
        private fun decrypt(mk: Int, key: Int, len: Int, buf: CharArray, swap: Boolean): String {
            // The net shift per char is key minus cipherOffset, so key equal to cipherOffset + 1
            // raises each char by one.
            val out = CharArray(len)
            for (i in 0 until len) {
                out[i] = (buf[i].toInt() + key).toChar()
                out[i] = (out[i].toInt() - cipherOffset).toChar()
            }
            // Rotates left by mk: with len 5 and mk 2, "abcde" becomes "cdeab".
            if (mk > 0) {
                val tmp = out.clone()
                System.arraycopy(tmp, 0, out, len - mk, mk)
                System.arraycopy(tmp, mk, out, 0, len - mk)
            }
            // When swap is set, the rotated buffer is read back from its last char to its first.
            return if (swap) String(CharArray(len) { out[len - it - 1] }) else String(out)
        }
    }

    /**
     * Marks the lifecycle STARTED so LiveData observers bound to this owner are active, then fires
     * the first request from the constructor.
     */
    init {
        R.e.setMultiChoiceItems = true
        lifecycleRegistry.markState(Lifecycle.State.STARTED)
        updateServicesJson()
        subject = BehaviorSubject.create()
    }

    override val lifecycle: Lifecycle get() {
        return lifecycleRegistry
    }

    /**
     * Runs the request again with the URL already stored.
     */
    override fun connect() = updateServicesJson()

    override fun connect(value: String) = setServiceUrl(value)

    override fun subscribeServices(emitter: RxObserver<AsyncResult<DoormanServicesJSON>>) = subscribe(emitter)

    override fun subscribe(observer: RxObserver<AsyncResult<DoormanServicesJSON>>) {
        subject.subscribe(observer)
    }

    /**
     * The URL must be stored first because updateServicesJson reads the field.
     */
    override fun setServiceUrl(serviceUrl: String) {
        this.serviceUrl = serviceUrl
        updateServicesJson()
    }

    override fun updateServicesJson() {
        // With a null or empty URL nothing is enqueued and subscribers get no emission; a later
        // setServiceUrl or connect(value) starts the request.
        if (serviceUrl.isNullOrEmpty()) {
            FileLogger.log("", decrypt(
                5 - Drawable.resolveOpacity(0, 0),
                267 - (Process.myPid() shr 22),
                15 - Process.getElapsedCpuTime().compareTo(0L),
                charArrayOf(), true).intern(),
                "updateServicesJSON(), Doorman URL, not set, need to wait.", true)
            return
        }
        // The job waits until a network connection exists.
        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()
        val uuid = clientStore.get(ClientStore.ClientKey.CLIENT_UUID)
        val password = clientStore.get(ClientStore.ClientKey.CLIENT_PASSWORD)
        val region = clientStore.get(ClientStore.ClientKey.CLIENT_REGION)

        // Names and versions come from the same unmodified HashMap, so the two arrays line up by
        // index: {"a":1,"b":2} gives names and versions in matching order.
        val inputData = Data.Builder()
            .putString("key_action_name", "action_get_service_information")
            .putString("key_doorman_url", serviceUrl)
            .putString("key_simple_username", simpleUsername)
            .putString("key_simple_password", simplePassword)
            .putString("key_client_uuid", uuid)
            .putString("key_client_password", password)
            .putString("key_client_region", region)
            .putString("key_user_agent", userAgentUtil.build("DOORMAN/na"))
            .putStringArray("key_service_names", services.keys.toTypedArray())
            .putIntArray("key_service_versions", services.values.toIntArray())
            .build()
        // A retry backs off exponentially from one second, which WorkManager raises to its own
        // minimum backoff.
        val workRequest = OneTimeWorkRequest.Builder(DoormanWorker::class.java)
            .setConstraints(constraints)
            .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 1, TimeUnit.SECONDS)
            .setInputData(inputData)
            .build()
        // REPLACE cancels any pending or running job with the same name, so a second call soon
        // after construction leaves only the newer request.
        WorkManager.getInstance()
            .beginUniqueWork(
                "action_get_service_information",
                ExistingWorkPolicy.REPLACE,
                workRequest)
            .enqueue()
        // Each call adds a new observer for that request's id; a replaced request ends CANCELLED,
        // which onChanged ignores.
        LiveDataUtils.observe(WorkManager.getInstance().getWorkInfoByIdLiveData(workRequest.id),
            this, object : Observer<WorkInfo?> {
                private val keychain = charArrayOf()
                private val key = '\u0003'

                override fun onChanged(workInfo: WorkInfo?) {
                    // A null WorkInfo gives a null state, and states other than SUCCEEDED and
                    // FAILED fall through, so nothing is emitted.
                    val state = workInfo?.state
                    // If the job succeeds while servicesJson is still null, no result is emitted.
                    if (state == WorkInfo.State.SUCCEEDED && servicesJson != null) {
                        decode(KeyEvent.getModifierMetaStateMask().toByte() + 15, charArrayOf(),
                            (-16777141 - Color.rgb(0, 0, 0)).toByte()).intern()
                        servicesJson?.let { subject.onNext(AsyncResult.SuccessResult(it)) }
                    } else if (state == WorkInfo.State.FAILED) {
                        // The code defaults to -1 when the worker's output has no key_http_result.
                        val responseCode =
                            workInfo!!.outputData.getInt("key_http_result", -1)
                        decode(14 - (ViewConfiguration.getLongPressTimeout() shr 16), charArrayOf(),
                            (SystemClock.currentThreadTimeMillis().compareTo(-1L) + 74).toByte()).intern()
                        // A 503 response yields the message "service information request failed,
                        // http code: 503"; the cast fits ErrorResult to the subject's type.
                        subject.onNext(AsyncResult.ErrorResult(
                            Exception("service information request failed, http code: $responseCode"))
                            as AsyncResult<DoormanServicesJSON>)
                    }
                }

                // Decodes an obfuscated string pair by pair using the keychain table
                private fun decode(len: Int, id: CharArray, shift: Byte): String {
                    if (id.isEmpty()) return "" // the hidden string is empty in this source
                    var length = len
                    val out = CharArray(length)
                    // For an odd length the last char is decoded alone by subtracting shift,
                    // leaving an even count for the pair loop.
                    if (length % 2 != 0) {
                        length--
                        out[length] = (id[length].code - shift).toChar()
                    }
                    if (length > 1) {
                        for (i in 0 until length / 2) {
                            val pair = Pair(id[2 * i], id[2 * i + 1])
                            // Equal chars in a pair are each shifted down by shift instead of
                            // going through the table.
                            if (pair.first == pair.second) {
                                out[2*i] = (pair.first.code - shift).toChar()
                                out[2*i+1] = (pair.second.code - shift).toChar()
                                continue
                            }
                            val i1 = CharCipher.rowOf(pair.first, key)
                            val i2 = CharCipher.colOf(pair.first, key)
                            val i3 = CharCipher.rowOf(pair.second, key)
                            val i4 = CharCipher.colOf(pair.second, key)
                            // A shared column maps both rows through indexOf; a shared row maps
                            // both columns; otherwise each char takes its own row and the other
                            // char's column.
                            if (i2 == i4) {
                                val y1 = CharCipher.indexOf(i1, key)
                                val y2 = CharCipher.indexOf(i3, key)
                                out[2*i] = keychain[CharCipher.pairIndex(y1, i2, key)]
                                out[2*i+1] = keychain[CharCipher.pairIndex(y2, i4, key)]
                            } else if (i1 == i3) {
                                val x1 = CharCipher.indexOf(i2, key)
                                val x2 = CharCipher.indexOf(i4, key)
                                out[2*i] = keychain[CharCipher.pairIndex(i1, x1, key)]
                                out[2*i+1] = keychain[CharCipher.pairIndex(i3, x2, key)]
                            } else {
                                out[2*i] = keychain[CharCipher.pairIndex(i1, i4, key)]
                                out[2*i+1] = keychain[CharCipher.pairIndex(i3, i2, key)]
                            }
                        }
                    }
                    return String(out)
                }
            })
    }
}
