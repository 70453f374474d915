package app.core

import android.media.MediaPlayer

object MediaPlayerFactory : () -> MediaPlayer {
    override fun invoke(): MediaPlayer = MediaPlayer()
}
