package app.core

import android.os.Bundle
import androidx.lifecycle.Observer
import com.telteno.ucf.interfaces.finder.FinderStatus
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**
 * Moved out of FinderPermissionsViewModel unchanged: a copy of Firebase Crashlytics' blocking analytics
 * event logger, which does not compile against the real library. Not built (left-out.txt).
 */
internal class FinderPermissionsViewModelLatch {
    class LatchCallback(
        private val endpoint: RemoteChannel.Endpoint,
        private val unit: TimeUnit
    ) : SendCallback, ReceiveCallback {

        private var latch: CountDownLatch? = null
        private val lock = Any()
        private val timeout = 500

        // Sends the action and blocks until it is acknowledged or the wait times out.
        override fun send(action: String?, extras: Bundle?) {
            synchronized(lock) {
                DebugLog.log()
                latch = CountDownLatch(1)
                endpoint.sender.send("", action, extras)
                DebugLog.log()
                try {
                    if (latch!!.await(500L, unit)) {
                        DebugLog.log()
                    } else {
                        DebugLog.log()
                    }
                } catch (e: InterruptedException) {
                    DebugLog.log()
                }
                latch = null
            }
        }

        override fun onResult(action: String?, extras: Bundle?) {
            val latch = this.latch ?: return
            if ("" == action) {
                latch.countDown()
            }
        }
    }
}
