/*
 * Provisions a sublicense by enqueuing a unique one-time background job and turns the job's
 * progress into LiveData results. provision() enqueues AvenueWorker with the activation URL under
 * UNIQUE_WORK_NAME. The observer registered in init watches that same unique name and maps each
 * job state to an AsyncResult in resultData. On success, the JSON output goes through
 * parseSublicense, and a parsed sublicense is also stored in sublicenseData. On failure,
 * handleWorkerError logs or tracks the error code and publishes an error result.
 */
package com.telteno.ucf.services.avenue

import android.content.Context
import android.graphics.Color
import android.os.Process
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.telteno.ucf.interfaces.avenue.ProvisionSublicense
import com.google.gson.FieldNamingPolicy
import com.google.gson.GsonBuilder
import com.google.gson.JsonParseException
import app.core.AnalyticsTracker
import app.core.AsyncResult
import app.core.ErrorData
import app.core.FileLogger
import app.core.SublicenseProvider
import app.core.default
import app.core.observeWith
import java.util.concurrent.TimeUnit
import kotlin.math.sign

class AvenueManager(private val avenueActivationUrl: String, private val context: Context, private val tracking: AnalyticsTracker): SublicenseProvider, LifecycleOwner{

    /**
     * The registry starts already in STARTED, so the observer added in init is active without any
     * lifecycle event. The shown code never moves it out of STARTED, so observation lasts as long
     * as the manager does.
     */
    private val lifecycleRegistry by lazy { LifecycleRegistry(this).apply { currentState = Lifecycle.State.STARTED } }

    init {
        // Each change delivers every WorkInfo recorded under the unique name, not only the newest
        // request.
        WorkManager.getInstance(context).getWorkInfosForUniqueWorkLiveData(UNIQUE_WORK_NAME).observeWith(this, object: Observer<List<WorkInfo>>{
            private val decodeKey = -9074567082298130503L

            // Every branch writes resultData, so when several WorkInfos arrive in one list, the
            // last one's state is what observers see.
            override fun onChanged(workInfos: List<WorkInfo>) {
                decodeChars(charArrayOf('\u3ffd', '\u8005', '\uc035', '+', '\u4023', '\u803d', '\uc032',
                        '\u001f', '\u4030', '\u8032', '\uc03a', '\u0001', '\u4000', '\u8012')).intern()
                for(workInfo in workInfos) {

                    when(workInfo.state) {
                        WorkInfo.State.SUCCEEDED -> {

                            // Reads the worker's output under "key_json_object", which is null
                            // when the worker set no such key.
                            val json = workInfo.outputData.getString("key_json_object")

                            // A null or empty payload is an error, and so is a payload that
                            // parses but has no data.
                            if(!json.isNullOrEmpty()) {
                                // Gson's syntax errors are JsonParseException subclasses, and a
                                // missing data field is turned into one too. Both cases publish an
                                // ErrorResult and leave sublicense null.
                                val sublicense = try { parseSublicense(json) ?: throw JsonParseException("No sublicense data") } catch (e: JsonParseException) {
                                    resultData.value = AsyncResult.ErrorResult(e) as AsyncResult<ProvisionSublicense?>
                                    null
                                }

                                // sublicenseData is set before resultData, so an observer reacting
                                // to the success result already finds the new sublicense.
                                sublicense?.let {
                                    sublicenseData.value = it
                                    resultData.value = AsyncResult.SuccessResult(it)
                                }
                            }
                            else{
                                resultData.value = AsyncResult.ErrorResult(Exception("Json parsing failed")) as AsyncResult<ProvisionSublicense?>
                            }
                        }

                        WorkInfo.State.FAILED -> {
                            // Publishes the error result and may log and track the failure,
                            // depending on the error code.
                            handleWorkerError(this@AvenueManager, workInfo.outputData)
                        }

                        WorkInfo.State.RUNNING, WorkInfo.State.ENQUEUED -> {
                            // ENQUEUED, which includes waiting for network or backoff, shows as
                            // loading just like RUNNING.
                            resultData.value = AsyncResult.LoadingResult.INSTANCE as AsyncResult<ProvisionSublicense?>
                        }

                        else -> {
                            // Reached for BLOCKED and CANCELLED.
                            resultData.value = AsyncResult.ErrorResult(Exception("Unhandled work status")) as AsyncResult<ProvisionSublicense?>
                        }
                    }
                }
            }

            // The first char is the key for the remaining ones
            private fun decodeChars(chars: CharArray): String {
                val secret = chars[0]
                val result = CharArray(chars.size - 1)
                for (index in 1 until chars.size) {
                    result[index - 1] = (chars[index].toLong() xor (index * secret.toInt()).toLong() xor decodeKey).toInt().toChar()
                }
                return String(result)
            }
        })
    }

    /**
     * Keeps the last successfully parsed sublicense; later errors do not clear it.
     */
    private val sublicenseData = MutableLiveData<ProvisionSublicense>()
    val sublicense: LiveData<ProvisionSublicense>
        get() = sublicenseData

    /**
     * Before any job reports, observers get SuccessResult(null), which is distinct from both
     * loading and error.
     */
    private val resultData = MutableLiveData<AsyncResult<ProvisionSublicense?>>().default(AsyncResult.SuccessResult(null))
    val sublicenseResult: LiveData<AsyncResult<ProvisionSublicense?>>
        get() = resultData

    override val lifecycle: Lifecycle get() = lifecycleRegistry

    /**
     * Only the static type changes; erased generics mean callers receive the same LiveData and the
     * same values, null payload included.
     */
    @Suppress("UNCHECKED_CAST")
    override fun observeProvision(): LiveData<AsyncResult<ProvisionSublicense>> =
        sublicenseResult as LiveData<AsyncResult<ProvisionSublicense>>

    override fun observeSublicense(): LiveData<ProvisionSublicense> = sublicense

    /**
     * With ExistingWorkPolicy.KEEP, a refresh while a job is still pending or running adds no new
     * job.
     */
    override fun refresh() = provision()

    override fun provision() {
        val scrollFriction = ViewConfiguration.getScrollFriction()
        decode((12354 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)).toChar(),
                Color.rgb(0, 0, 0) + 16777216, 13 - (ViewConfiguration.getDoubleTapTimeout() shr 16)).intern()
        // The job waits in ENQUEUED until a network connection is available.
        val constraints = Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()
        // The action name and activation URL are the worker's only inputs.
        val inputData = Data.Builder().putString("key_action_name", "provision_sublicense").putString("key_avenue_url", avenueActivationUrl).build()
        // If the worker asks for a retry, delays grow exponentially. WorkManager raises any delay
        // below its 10-second minimum, so waits run roughly 10 s, 20 s, 40 s.
        val request = OneTimeWorkRequest.Builder(AvenueWorker::class.java).setConstraints(constraints).setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 2, TimeUnit.SECONDS).setInputData(inputData).build()

        // KEEP drops this request when unfinished work with the same name exists. Once that work
        // has finished, a new job is enqueued.
        WorkManager.getInstance(context).beginUniqueWork(UNIQUE_WORK_NAME, ExistingWorkPolicy.KEEP, request).enqueue()

    }

    /**
     * Matches the JSON envelope. Under LOWER_CASE_WITH_UNDERSCORES, data and error map unchanged
     * and transaction_id is already in that form. Only data is read in this class.
     */
    data class ProvisionSublicenseContainer(@JvmField var data: ProvisionSublicense? = null, @JvmField var transaction_id: String? = null, @JvmField var error: SublicenseError? = null){
        data class SublicenseError(@JvmField var code: String? = null, @JvmField var message: String? = null)
    }

    companion object{
        /**
         * Called from the observer only with a non-empty string.
         */
        fun parseSublicense(json: String?): ProvisionSublicense?{
            val gson = GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create()
            val result = gson.fromJson(json, ProvisionSublicenseContainer::class.java)
            val scrollFriction = ViewConfiguration.getScrollFriction()
            decode((12353 - (ViewConfiguration.getTapTimeout() shr 16)).toChar(), KeyEvent.getMaxKeyCode() shr 16,
                    14 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)).intern()
            // An envelope whose data is absent or null yields null, which the observer turns into
            // an error result.
            return result.data
        }

        fun handleWorkerError(manager: AvenueManager, outputData: Data){
            // When the worker left no "key_error", this falls back to UNKNOWN_ERROR's ordinal. An
            // ordinal outside values() makes the next line throw.
            val ordinal = outputData.getInt("key_error", AvenueWorker.ErrorCode.UNKNOWN_ERROR.ordinal)
            val code = AvenueWorker.ErrorCode.values()[ordinal]

            // Ordinals 0, 2 and 3 are logged to file and tracked. Ordinal 1 and any others reach
            // only the error result below.
            when (code.ordinal) {
                0, 2, 3 -> {
                    // Track unsuccessful transaction in Avenue

                    FileLogger.log("E", decode((SystemClock.elapsedRealtime().sign + 12352).toChar(),
                            (Process.getThreadPriority(0) + 20) shr 6, 13 - TextUtils.getTrimmedLength("")).intern(),
                            "Worker error: $ordinal", true)
                    // The ordinal becomes the error code string, e.g. 2 → "2", and the enum's
                    // description is used as the message.
                    val errorData = ErrorData("cosmos", ordinal.toString(), ErrorData.ErrorCategory.NORMAL, code.description, null)
                    // Reported under MODULE_STARTUP through the tracker supplied to the
                    // constructor.
                    manager.tracking.error(MODULE_STARTUP, null, errorData, true)
                }
                1 -> {
                    decode((12357 - AndroidCharacter.getEastAsianWidth('0')).toChar(),
                            View.MeasureSpec.makeMeasureSpec(0, 0),
                            12 - KeyEvent.getModifierMetaStateMask().toByte()).intern()
                }
            }

            // Every code ends here, e.g. ordinal 3 publishes "Error ordinal: 3".
            manager.resultData.value = AsyncResult.ErrorResult(Exception("Error ordinal: $ordinal")) as AsyncResult<ProvisionSublicense?>
        }

        /**
         * provision() and the init observer both use this name, which is what links the observer
         * to the enqueued job.
         */
        private const val UNIQUE_WORK_NAME = "provision_sublicense"
        private const val MODULE_STARTUP = "avenue_worker"

        private val ENCODED_CHARS = charArrayOf('\u3000', '\u1b98', '\u677a', '\ub322', '\u9e88', '\uea4f',
                '\u3616', '\u01e9', '\u6d57', '\ub907', '\u84f0', '\ud0a1', '\u3c07')
        private const val DECODE_KEY = 1481181554945960879L

        // Rebuilds a string from a slice of ENCODED_CHARS
        private fun decode(secret: Char, offset: Int, length: Int): String {
            val chars = CharArray(length)
            for (index in 0 until length) {
                // Each output char combines the table char, index*DECODE_KEY and secret, then
                // keeps the low 16 bits. offset+length must not exceed the 13 table entries or
                // this throws.
                chars[index] = (ENCODED_CHARS[offset + index].toLong() xor (index * DECODE_KEY) xor secret.toLong()).toInt().toChar()
            }
            return String(chars)
        }
    }

}
