/*
 * Keeps two notifications, id 14 and id 25, in step with the app's enabled setting and its
 * permission checks. execute links four sources to the task's result so that any change reruns
 * updateState, then starts the two observing use cases and evaluates once. Each updateState pass
 * leaves at most one of the two notifications posted: none when disabled, 14 when a critical
 * permission is needed, and otherwise 25 only if a finder permission is needed.
 */
package app.core

import android.os.Bundle
import androidx.lifecycle.Observer
import com.telteno.ucf.interfaces.finder.FinderStatus
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

class FinderPermissionsViewModel(
    private val notifications: Notifications,
    private val observeIsAccessibilityNeededUseCase: AppControlViewModel3,
    private val observeIsDeviceAdminNeededUseCase: AppControlMediator,
    private val deepLinkCreator: IntentRouter2,
    private val permissions: PermissionRepository2,
    private val finder: DeviceFinder,
    private val isAnyFinderPermissionNeededUseCase: FinderPermissionCheck,
    private val isCriticalPermissionNeededUseCase: PermissionCheckUseCase,
    private val appSettings: SettingsStore
) : ObservableTask<Unit, Unit>() {

    /**
     * Must be called to start; the sources are added before the use cases run so that their first
     * results reach updateState.
     */
    override fun execute(parameters: Unit) {
        decode(charArrayOf()).intern()

        // Accessibility Needed
        result.addSource(observeIsAccessibilityNeededUseCase.result, accessibilityNeeded)

        // DeviceAdmin Needed
        result.addSource(observeIsDeviceAdminNeededUseCase.result, deviceAdminNeeded)

        // PermissionsState
        result.addSource(permissions.observeStates(), permissionsState)
        // FinderDeviceState
        result.addSource(finder.observe(), finderStatus)

        observeIsAccessibilityNeededUseCase.execute(Unit)
        observeIsDeviceAdminNeededUseCase.execute(Unit)
        // Evaluates at once so the notifications are correct even before any source emits.
        updateState()
    }

    private fun updateState() {
        val enabled = appSettings.enabled()
        if (!enabled) {
            decode(charArrayOf()).intern()
            cancelPostedNotification()
            cancelFinderNotification()
            return
        }

        // The lambdas map a Boolean result to itself and the other two cases, including an
        // exception, to false, so a failing check counts as no permission needed.
        val criticalPermissionNeeded = androidx.appcompat.R.if_.IconCompatParcelizer(
            isCriticalPermissionNeededUseCase.check(Unit),
            { needed: Boolean -> needed },
            { _: Exception -> false },
            { false }
        )
        // Critical permissions take priority: the finder notification is removed and the finder
        // check is skipped.
        if (criticalPermissionNeeded) {
            decode(charArrayOf()).intern()
            postNotification()
            cancelFinderNotification()
            return
        }

        val finderPermissionNeeded = androidx.appcompat.R.if_.IconCompatParcelizer(
            isAnyFinderPermissionNeededUseCase.check(false),
            { needed: Boolean -> needed },
            { _: Exception -> false },
            { false }
        )
        if (finderPermissionNeeded) {
            // FinderPermissionNeeded
            decode(charArrayOf()).intern()
            postFinderViewNotification()
        } else {
            decode(charArrayOf()).intern()
            cancelFinderNotification()
        }
        // Reached on both finder branches, so notification 14 is cleared whenever no critical
        // permission is needed.
        cancelPostedNotification()
    }

    companion object {
        private const val FIRST_KEY = '\u4ebd'
        private const val SECOND_KEY = '\u0d8d'
        private const val THIRD_KEY = '\uab5f'
        private const val FOURTH_KEY = '\u01c1'

        // Decrypts the encoded chars pairwise; the first decrypted char holds the length of the result.
        private fun decode(encoded: CharArray): String {
            if (encoded.isEmpty()) return "" // the hidden string is empty in this source
            val decoded = CharArray(encoded.size)
            val pair = CharArray(2)
            var i = 0
            // Reads two chars per step, so encoded must have even length; the result is then
            // trimmed using the first decrypted char as the count, so a first char with code 3
            // yields decoded[1..3].
            while (i < encoded.size) {
                pair[0] = encoded[i]
                pair[1] = encoded[i + 1]
                StringCipher.decrypt(pair, FIRST_KEY, SECOND_KEY, THIRD_KEY, FOURTH_KEY)
                decoded[i] = pair[0]
                decoded[i + 1] = pair[1]
                i += 2
            }
            return String(decoded, 1, decoded[0].code)
        }
    }

    /**
     * The emitted values are ignored; every change recomputes the whole state from the current
     * checks.
     */
    private val accessibilityNeeded = Observer<Any> { updateState() }
    private val deviceAdminNeeded = Observer<Any> { updateState() }
    private val permissionsState = Observer<List<PermissionState>> { updateState() }
    private val finderStatus = Observer<FinderStatus> { updateState() }

    private fun postNotification() {
        val intent = deepLinkCreator.createPendingIntent(null, null)
        notifications.show(14, intent)
    }

    private fun postFinderViewNotification() {
        // postNotification passes no target, but this intent opens the finder view.
        val intent = deepLinkCreator.createPendingIntent(IntentRouter2.TargetScreen.TARGET_FINDER_VIEW, null)
        notifications.showTagged(25, null, intent as Any)
    }

    private fun cancelPostedNotification() {
        notifications.cancel(14, null)
    }

    private fun cancelFinderNotification() {
        notifications.cancel(25, null)
    }

}
