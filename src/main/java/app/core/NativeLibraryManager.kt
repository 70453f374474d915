/*
 * Keeps the device-finder warning notification in step with finder and provisioning state. execute
 * attaches one observer to the session-state and service-state streams, and each emission from
 * either reruns refresh. refresh reads the last check date, the clock and the finder's flags, then
 * either cancels the notification or posts it with a pending intent to the finder screen.
 */
package app.core

import android.app.PendingIntent
import android.os.Build
import androidx.lifecycle.Observer
import java.io.File
import java.util.Date
import java.util.regex.Pattern
import java.util.zip.ZipFile
import app.core.ManifestLoader.EntryInfo

/** Watches the finder and provisioning state and posts or cancels the finder notification. */
class NativeLibraryManager(
    private val deviceFinder: DeviceFinder,
    private val serviceStateHolder: ServiceStateHolder,
    private val notifications: Notifications,
    private val intentRouter: IntentRouter2,
    private val appSettings: SettingsStore,
    private val clock: Clock
) : ObservableTask<Unit, Boolean>() {

    override fun execute(parameters: Unit) {
        decode(charArrayOf()).intern()
        // The emitted value is ignored because refresh rereads all state itself, so both sources
        // can share this one observer.
        val observer: Observer<Any?> = Observer { refresh(this) }
        result.addSource(deviceFinder.observeSessionState(), observer)
        result.addSource(serviceStateHolder.getServiceStateLiveData(), observer)
    }

    companion object {
        private var systemClockEvenly: Long = -656711342763422227L

        // Decodes an obfuscated string; the first char is the key.
        private fun decode(encrypted: CharArray): String {
            if (encrypted.isEmpty()) return "" // the hidden string is empty in this source
            val key: Char = encrypted.get(0)
            val decrypted = CharArray(encrypted.size - 1)
            // Each output char is the input char at i XORed with key times i and with the low 32
            // bits of systemClockEvenly; the key char is dropped, so the result is one char
            // shorter.
            for (i in 1..<encrypted.size) {
                decrypted[i - 1] = (
                        encrypted.get(i).toInt() xor (key.toInt() * i) xor
                        systemClockEvenly.toInt()).toChar()
            }
            return String(decrypted)
        }

        fun refresh(manager: NativeLibraryManager) {
            decode(charArrayOf()).intern()

            val lastCheck: Date = manager.appSettings.lastCheckDate()
            val now: Date = manager.clock.now()

            // A null value, before the stream has emitted, counts as an inactive session.
            val sessionState: Boolean? = manager.deviceFinder.getActive().value
            val sessionActive: Boolean = (sessionState == true)
            val twoDaysMs: Long = 2L * 24 * 60 * 60 * 1000 // 48 hours

            // Dates at or before the epoch never warn, and the gap must strictly exceed 48 hours:
            // with an active, unfound session, a check 49 hours ago warns, while 47 or exactly 48
            // hours does not.
            val needWarning: Boolean =
                sessionActive &&
                !manager.deviceFinder.isFound() &&
                lastCheck.after(Date(0)) &&
                now.time - lastCheck.time > twoDaysMs

            if (!needWarning) {
                decode(charArrayOf()).intern()
                // Remove the finder notification
                manager.notifications.cancelNotification(
                    NOTIFICATION_TYPE_PERSISTENT_WARNING,
                    null
                )
            } else {
                // Post the finder notification unless it was already handled
                if (!manager.deviceFinder.hasLocationPermission()) {
                    // Posts only while location permission is missing; markShown then records that
                    // it was shown.
                    decode(charArrayOf()).intern()
                    val intent: PendingIntent? = manager.intentRouter.createPendingIntent(
                        IntentRouter2.TargetScreen.TARGET_FINDER_VIEW,
                        null
                    )
                    manager.notifications.showNotification(
                        NOTIFICATION_STANDARD,
                        null,
                        intent as Any
                    )
                    manager.deviceFinder.markShown()
                }
            }
        }

        /**
         * Both constants are 19, so posting and cancelling use the same value.
         */
        private const val NOTIFICATION_STANDARD: Int = 19
        private const val NOTIFICATION_TYPE_PERSISTENT_WARNING: Int = 19
    }
}
