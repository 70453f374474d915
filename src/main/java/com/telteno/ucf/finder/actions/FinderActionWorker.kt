/*
 * Runs one remote command per WorkManager job, chosen by the "key_action_name" string in the input
 * data: unlock, lock, wipe, sound an alarm or report location. Each branch builds a helper from
 * app.core and gives it a callback that resolves the shared ResolvableFuture with success or
 * failure. startWork returns that same future, so the job ends only when a callback fires. Lock
 * and locate continue in GlobalScope coroutines, while unlock, wipe and alarm setup run directly
 * inside startWork. The alarm helper is kept in a field so that onStopped can release its wake
 * lock and stop playback.
 */
package com.telteno.ucf.finder.actions

import android.content.Context
import android.media.AudioManager
import android.media.RingtoneManager
import androidx.concurrent.futures.ResolvableFuture
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import app.core.AlarmPlayer
import app.core.DeviceAdminWrapper
import app.core.DeviceLockCheck
import app.core.DeviceUtils
import app.core.LifecycleController
import app.core.LocationTracker
import app.core.PasswordGuard
import app.core.WifiResetter
import com.google.common.util.concurrent.ListenableFuture
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import app.core.eiw
import org.koin.core.KoinComponent
import java.io.IOException

class FinderActionWorker(
    context: Context,
    params: WorkerParameters
) : ListenableWorker(context, params), KoinComponent {

    /**
     * Created once per worker instance and resolved by whichever callback the chosen action uses;
     * ResolvableFuture.set ignores any value after the first and returns false.
     */
    private val future: ResolvableFuture<Result> = ResolvableFuture.create()

    override fun startWork(): ListenableFuture<Result> {
        // A missing or non-string value gives null, which matches no branch, so this method
        // returns the future without resolving it.
        val action = inputData.keyValueMap["key_action_name"] as? String

        when (action) {
            "action_unlock" -> {
                val lockController = getKoin().get<LifecycleController>()
                val deviceAdmin = DeviceAdminWrapper(lockController) { ok ->
                    future.set(if (ok) Result.success() else Result.failure())
                }
                val sdkVersion = DeviceUtils.sdkVersion()
                // On SDK 24 and above the unlock branch goes straight to the failure callback;
                // only older versions try to clear the password.
                if (sdkVersion >= 24) {
                    gdvCallbackFalse(deviceAdmin)
                } else {
                    // activeState().value may be null; only an explicit false takes the failure
                    // path, so null falls through to the reset attempt.
                    val adminActive = deviceAdmin.deviceAdmin.activeState().value
                    if (adminActive == false) {
                        gdvCallbackFalse(deviceAdmin)
                    } else {
                        try {
                            // Password quality is cleared before the password is reset to an empty
                            // string; an exception from either call reports failure instead of
                            // escaping startWork.
                            deviceAdmin.deviceAdmin.clearPasswordQuality()
                            deviceAdmin.deviceAdmin.resetPassword("")
                            deviceAdmin.callback(true)
                        } catch (e: Exception) {
                            deviceAdmin.callback(false)
                        }
                    }
                }
            }
            "action_lock" -> {
                val lockController = getKoin().get<LifecycleController>()
                // Null when the input data lacks the key or holds a non-string; it is passed to
                // DeviceLockCheck unchanged.
                val lock = inputData.keyValueMap["key_lock_password"] as? String
                val context = applicationContext
                val passwordGuard = PasswordGuard(context, lockController)
                val dispatcher = eiw.RemoteActionCompatParcelizer()
                val lockCheck = DeviceLockCheck(passwordGuard, lock, dispatcher) { result ->
                    val resultFuture = future
                    resultFuture.set(if (result) Result.success() else Result.failure())
                }
                val scope = GlobalScope
                val launchContext = lockCheck.dispatcher
                // lockDevice runs in a coroutine on lockCheck's dispatcher, so startWork returns
                // the pending future before the lock finishes.
                scope.launch(launchContext) {
                    lockCheck.lockDevice()
                }
            }
            "action_wipe" -> {
                val lockController = getKoin().get<LifecycleController>()
                val context = applicationContext
                val contentResolver = WifiResetter(context, lockController) { result ->
                    if (result) future.set(Result.success()) else future.set(Result.failure())
                }
                // wipe runs synchronously, and its boolean result goes to the same callback that
                // resolves the future.
                val wiped = contentResolver.wipe()
                contentResolver.callback(wiped)
            }
            "action_alarm" -> {
                val context = applicationContext
                val mediaPlayer = AlarmPlayer(context, "finder.mp3") { result ->
                    if (result) future.set(Result.success()) else future.set(Result.failure())
                }
                // Stored so onStopped can reach the player after startWork has returned.
                alarmPlayer = mediaPlayer
                if (mediaPlayer.wakeLock?.isHeld == false) {
                    // Keep the device awake for up to 48 hours while the alarm plays.
                    mediaPlayer.wakeLock?.acquire(172800000L)
                }
                // A player that is already playing is stopped and reset, since setDataSource needs
                // the idle state.
                if (mediaPlayer.mediaPlayer.isPlaying) {
                    mediaPlayer.mediaPlayer.stop()
                    mediaPlayer.mediaPlayer.reset()
                }
                try {
                    try {
                        val descriptor = mediaPlayer.context.assets.openFd(mediaPlayer.alarmFileName)
                        mediaPlayer.mediaPlayer.setDataSource(
                            descriptor.fileDescriptor,
                            descriptor.startOffset,
                            descriptor.length
                        )
                    } catch (e: Exception) {
                        // Fall back to the system alarm sound, then the ringtone.
                        var defaultUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM)
                        if (defaultUri == null) {
                            defaultUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE)
                        }
                        // If neither default URI exists, no data source is set, so prepare throws
                        // IllegalStateException, which the outer catch handles.
                        if (defaultUri != null) {
                            mediaPlayer.mediaPlayer.setDataSource(mediaPlayer.context, defaultUri)
                        }
                    }
                    val manager = mediaPlayer.context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
                    // The flags argument 0 raises STREAM_MUSIC to its maximum without showing any
                    // volume UI.
                    manager.setStreamVolume(
                        AudioManager.STREAM_MUSIC,
                        manager.getStreamMaxVolume(AudioManager.STREAM_MUSIC),
                        0
                    )
                    // The current audio mode and speakerphone state are saved on the player before
                    // they are overwritten.
                    mediaPlayer.audioMode = manager.mode
                    mediaPlayer.speakerOn = manager.isSpeakerphoneOn
                    manager.mode = AudioManager.MODE_IN_COMMUNICATION
                    manager.isSpeakerphoneOn = true
                    mediaPlayer.mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC)
                    mediaPlayer.mediaPlayer.isLooping = true
                    mediaPlayer.mediaPlayer.prepare()
                    mediaPlayer.mediaPlayer.start()
                } catch (e: IllegalArgumentException) {
                    mediaPlayer.stop(false)
                } catch (e: SecurityException) {
                    mediaPlayer.stop(false)
                } catch (e: IllegalStateException) {
                    mediaPlayer.stop(false)
                } catch (e: IOException) {
                    mediaPlayer.stop(false)
                }
            }
            "action_locate" -> {
                val context = applicationContext
                val provider = LocationTracker(context) { location ->
                    if (location == null) {
                        // A null location completes the job as a failure with no output data.
                        future.set(Result.failure())
                    } else {
                        val builder = Data.Builder()
                        // Format: provider;latitude;longitude;altitude;time
                        val serialized = "${location.provider};${location.latitude};${location.longitude};${location.altitude};${location.time}"
                        builder.putString("location", serialized)
                        val data = builder.build()
                        future.set(Result.success(data))
                    }
                }
                // Requests updates from every provider key in provider.providers, with the tracker
                // itself as the listener and a null Looper.
                for ((key, _) in provider.providers) {
                    provider.locationProvider.requestLocationUpdates(key, provider, null)
                }
                // Any earlier timeout job is cancelled first, so at most one awaitTimeout
                // coroutine runs for this tracker.
                provider.updatesJob?.cancel()
                provider.updatesJob = GlobalScope.launch(eiw.RemoteActionCompatParcelizer()) {
                    provider.awaitTimeout()
                }
            }
        }
        return future
    }

    /**
     * Reports failure through the wrapper's callback, which resolves the future with
     * Result.failure().
     */
    private fun gdvCallbackFalse(deviceAdmin: DeviceAdminWrapper) {
        deviceAdmin.callback(false)
    }

    private var alarmPlayer: AlarmPlayer? = null

    /**
     * WorkManager calls this when the job is cancelled or stopped; only the alarm action sets
     * alarmPlayer, so for every other action this does nothing beyond the superclass call.
     */
    override fun onStopped() {
        super.onStopped()
        val player = alarmPlayer
        if (player != null) {
            // Release is guarded by isHeld because releasing a reference-counted wake lock that is
            // not held throws.
            if (player.wakeLock?.isHeld == true) {
                player.wakeLock?.release()
            }
            player.stop(true)
        }
    }
}
