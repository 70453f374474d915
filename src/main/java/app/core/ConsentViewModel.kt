/*
 * Keeps a privacy-consent reminder notification in step with the stored consent state and a stored
 * date, and schedules a re-check for when the reminder state changes next. init registers three
 * observers on privacy and settings events and then runs updateConsent once. updateConsent chooses
 * between posting notification 21, cancelling it, and scheduling a background job whose only work
 * is to wait and call updateConsent again. The pending job is kept in expiryJob, so each new
 * schedule first cancels the previous one.
 */
package app.core

import android.media.AudioTrack
import android.view.View
import android.view.ViewConfiguration
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.delay

class ConsentViewModel(
    private val privacy: ProvisioningViewModel,
    private val notifications: Notifications,
    private val fClock: Clock,
    private val deepLinkCreator: IntentRouter2,
    private val appSettings: SettingsStore,
    buildConfig: PreferenceReader
) : ObservableTask<Unit, Unit>() {

    /**
     * Mutable holder for a timestamp and policy options alongside the dimensions and toggle
     * required by ConsentStateHolder.
     */
    class ConsentSnapshot(
        @JvmField var timestamp: Long,
        @JvmField var options: PrivacyPolicyPresenter.Options,
        override val dimensions: ConsentObserverViewModel.Dimensions,
        override val toggle: PrivacyStatusViewModel.Toggle
    ) : ConsentStateHolder

    /**
     * The single pending re-check, or null before the first schedule; a cancelled job stays
     * referenced until scheduleExpiry replaces it.
     */
    private var expiryJob: Job? = null

    override fun init(parameters: Unit) {
        // Decodes an obfuscated string; the result is not used
        val maxVolume = AudioTrack.getMaxVolume()
        decode(
            ((if (maxVolume > 0f) 1 else if (maxVolume == 0f) 0 else -1) + 38093).toChar(),
            ViewConfiguration.getKeyRepeatDelay() shr 16,
            (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 32
        ).intern()

        // The observers are registered before the first updateConsent call.
        events.observe(privacy.consentChanges, PrivacyConsentChangeObserver(this))
        events.observe(privacy.consentState, PrivacyConsentStateObserver(this))
        events.observe(appSettings.consentEvent, ConsentEventObserver(this))

        updateConsent()
    }

    internal fun updateConsent() {
        // Decodes an obfuscated string; the result is not used
        val minVolume = AudioTrack.getMinVolume()
        val secondMinVolume = AudioTrack.getMinVolume()
        decode(
            (38094 - View.resolveSize(0, 0)).toChar(),
            if (minVolume > 0f) 1 else if (minVolume == 0f) 0 else -1,
            (if (secondMinVolume > 0f) 1 else if (secondMinVolume == 0f) 0 else -1) + 32
        ).intern()
        appSettings.isConsentReminderEnabled()
        privacy.consentState.value
        privacy.consentChanges.value

        if (appSettings.isConsentReminderEnabled()) {
            // A null consent state counts as not accepted, and null pending changes count as
            // needing an update, so either null leads to the cancel branch.
            val isAccepted = privacy.consentState.value ?: false
            val needsUpdate = privacy.consentChanges.value ?: true

            if (isAccepted && !needsUpdate && privacy.expiryDate.value != null) {
                // First reminder 4 hours after the stored date, expiry after 24 hours
                val baseTimestamp = privacy.expiryDate.value
                // Example: if the stored date is 10:00 and now is 15:00, now is past the 14:00
                // threshold but before 10:00 the next day, so the notification is posted and a
                // re-check is set for 10:00 next day.
                val inactiveThreshold = baseTimestamp?.let { Date(it.time + 14_400_000L) }
                val hardExpiry = baseTimestamp?.let { Date(it.time + 86_400_000L) }

                val fetchedNow = fClock.now()
                // Date.after is strict, so the millisecond comparison makes the exact boundary
                // count as reached.
                if (fetchedNow.after(hardExpiry) || fetchedNow.time == hardExpiry?.time) {
                    cancelExpiry()
                    // Past the 24-hour mark the notification is posted with no further re-check
                    // scheduled.
                    readPrivacy()
                } else if (fetchedNow.after(inactiveThreshold) || fetchedNow.time == inactiveThreshold?.time) {
                    readPrivacy()
                    hardExpiry?.let { scheduleExpiry(it) }
                } else {
                    inactiveThreshold?.let { scheduleExpiry(it) }
                }
            } else {
                notifyStatus()
                cancelExpiry()
            }
        } else {
            notifyStatus()
            cancelExpiry()
        }
    }

    private fun scheduleExpiry(target: Date) {
        expiryJob?.cancel()
        // Runs on Dispatchers.Default in GlobalScope, so the job is not tied to any lifecycle and
        // is stopped only by cancel.
        expiryJob = GlobalScope.launch(Dispatchers.Default) {
            decodeJobString(charArrayOf()).intern()
            // If the target has already passed, the delay is zero or negative and delay returns at
            // once.
            delay(target.time - fClock.now().time)
            decodeJobString(charArrayOf()).intern()
            updateConsent()
        }
    }

    private fun cancelExpiry() {
        expiryJob?.cancel()
    }

    private fun notifyStatus() {
        // Cancels notification 21, the same id readPrivacy posts under, so the two calls toggle
        // one notification.
        notifications.cancel(21, null)
    }

    private fun readPrivacy() {
        // The notification opens the privacy view through a pending intent.
        val nudgeIntent = deepLinkCreator.createPendingIntent(IntentRouter2.TargetScreen.TARGET_PRIVACY_VIEW, null)
        notifications.notify(21, nudgeIntent)
    }

    companion object {
        private val cipherTable = charArrayOf()
        private const val CIPHER_KEY = 8352732035898100656L

        private const val JOB_KEY_A = '\u16a6'
        private const val JOB_KEY_B = '\u4ee7'
        private const val JOB_KEY_C = '\u31f4'
        private const val JOB_KEY_D = '\ufd11'

        private fun decode(seed: Char, offset: Int, length: Int): String {
            if (cipherTable.isEmpty()) return "" // the first commit left the text empty
            val decoded = CharArray(length)
            for (index in 0 until length) {
                // Each output char is the table char at offset plus index, XORed with index times
                // CIPHER_KEY and with the seed, then truncated to 16 bits.
                decoded[index] = (cipherTable[offset + index].code.toLong() xor (index * CIPHER_KEY) xor seed.code.toLong())
                    .toInt().toChar()
            }
            return String(decoded)
        }

        private fun decodeJobString(encoded: CharArray): String {
            if (encoded.isEmpty()) return "" // the first commit left the text empty
            val decoded = CharArray(encoded.size)
            val pair = CharArray(2)

            // Input is read two chars at a time, so an odd length would index past the end.
            for (i in encoded.indices step 2) {
                pair[0] = encoded[i]
                pair[1] = encoded[i + 1]
                StringCipher.decodePair(pair, JOB_KEY_A, JOB_KEY_B, JOB_KEY_C, JOB_KEY_D)
                decoded[i] = pair[0]
                decoded[i + 1] = pair[1]
            }

            // The first decoded char holds the text length, and the text starts after it.
            val actualLength = decoded[0].code
            return String(decoded, 1, actualLength)
        }
    }
}

/** What a consent snapshot holds: the consent screen's dimensions and the privacy toggle. */
interface ConsentStateHolder {
    val dimensions: ConsentObserverViewModel.Dimensions
    val toggle: PrivacyStatusViewModel.Toggle
}
