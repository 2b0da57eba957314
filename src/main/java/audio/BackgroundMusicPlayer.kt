package audio

import android.content.Context
import android.media.MediaPlayer
import android.net.Uri

/**
 * Plays the background music of a voting from [url], over and over when [loop] is set. It is
 * ready once the stream is prepared; start() begins playing as soon as that happens.
 */
class BackgroundMusicPlayer(
    private val context: Context,
    private val url: String,
    private val loop: Boolean,
) {
    private val player = MediaPlayer()

    var isReady: Boolean = false
        private set

    fun start() {
        player.setDataSource(context, Uri.parse(url))
        player.isLooping = loop
        player.setOnPreparedListener {
            isReady = true
            it.start()
        }
        player.prepareAsync()
    }

    fun stop() {
        if (isReady) player.stop()
    }

    fun release() {
        isReady = false
        player.release()
    }
}
