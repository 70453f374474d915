package app.core

import android.content.Context
import android.media.AudioManager
import android.os.PowerManager

class AlarmPlayer(
    val context: Context,
    val alarmFileName: String,
    private val callback: (completed: Boolean) -> Unit
) {
    val mediaPlayer by lazy(MediaPlayerFactory)
    val wakeLock by lazy {
        (context.getSystemService(Context.POWER_SERVICE) as PowerManager?)?.newWakeLock(
            PowerManager.PARTIAL_WAKE_LOCK, "finder:alarm.wakelock"
        )?.apply { setReferenceCounted(false) }
    }

    // Режим звука и состояние громкой связи, которые восстанавливаются при остановке
    var audioMode = 0
    var speakerOn = false

    // Остановить проигрывание и восстановить режим звука
    fun stop(completed: Boolean) {
        if (mediaPlayer.isPlaying) mediaPlayer.stop()
        mediaPlayer.release()

        try {
            (context.getSystemService(Context.AUDIO_SERVICE) as AudioManager).also {
                it.mode = audioMode
                it.isSpeakerphoneOn = speakerOn
            }
        } catch (e: NullPointerException) {
            // Восстановить режим звука не удалось, колбэк всё равно вызывается
        }

        callback(completed)
    }
}
