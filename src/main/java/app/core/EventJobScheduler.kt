package app.core

import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.content.ComponentName
import android.content.Context
import android.os.PersistableBundle
import android.util.Base64
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import java.nio.ByteBuffer
import java.nio.charset.Charset
import java.util.zip.Adler32

class EventJobScheduler(
    private val context: Context,
    private val eventStore: EntryStore,
    private val cacheStore: CacheStore
) : ViewBinder {
    override fun schedule(event: ContextId, attempt: Int) {
        val component = ComponentName(context, JobInfoSchedulerService::class.java)
        val jobScheduler =
            context.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler
        val checksum = Adler32()
        checksum.update(
            context.getPackageName().toByteArray(Charset.forName("UTF-8"))
        )
        checksum.update(
            event.backendName().toByteArray(Charset.forName("UTF-8"))
        )
        checksum.update(
            ByteBuffer.allocate(4)
                .putInt(PriorityMapper.code(event.priority()))
                .array()
        )
        if (event.extras() != null) {
            checksum.update(event.extras())
        }
        val jobId = checksum.value.toInt()
        if (hasPendingAttempt(jobScheduler, jobId, attempt)) {
            return
        }
        val delta = eventStore.scheduleDelay(event)
        val builder = JobInfo.Builder(jobId, component)
        val priority = event.priority()
        builder.setMinimumLatency(cacheStore.delay(priority, delta, attempt))
        val configuration = cacheStore.policies()[priority] as CacheStore.Policy
        val constraints = configuration.flags()
        if (constraints.contains(CacheStore.Constraint.NETWORK_UNMETERED)) {
            builder.setRequiredNetworkType(JobInfo.NETWORK_TYPE_UNMETERED)
        } else {
            builder.setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
        }
        if (constraints.contains(CacheStore.Constraint.DEVICE_CHARGING)) {
            builder.setRequiresCharging(true)
        }
        if (constraints.contains(CacheStore.Constraint.DEVICE_IDLE)) {
            builder.setRequiresDeviceIdle(true)
        }
        val extras = PersistableBundle()
        extras.putInt("attemptNumber", attempt)
        extras.putString("backendName", event.backendName())
        extras.putInt("priority", PriorityMapper.code(event.priority()))
        if (event.extras() != null) {
            extras.putString(
                "extras",
                Base64.encodeToString(event.extras(), Base64.DEFAULT)
            )
        }
        builder.setExtras(extras)
        cacheStore.delay(event.priority(), delta, attempt)
        jobScheduler.schedule(builder.build())
    }

    companion object {
        private fun hasPendingAttempt(
            jobScheduler: JobScheduler,
            jobId: Int,
            attemptNumber: Int
        ): Boolean {
            for (job in jobScheduler.allPendingJobs) {
                val attempt = job.extras.getInt("attemptNumber")
                if (job.id == jobId) {
                    return attempt >= attemptNumber
                }
            }
            return false
        }
    }
}
