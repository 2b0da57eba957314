package radiosession

import android.support.v4.media.session.MediaSessionCompat
import androidx.media3.common.Player

/**
 * The radio's media session buttons: play and stop act on [player] and tell the notification
 * whether playback runs (true) or not (false).
 */
class MediaSessionCallback(
    private val player: Player,
    private val updateNotificationOnPlaybackStartOrStop: (Boolean) -> Unit,
) : MediaSessionCompat.Callback() {
    override fun onPlay() {
        player.play()
        updateNotificationOnPlaybackStartOrStop(true)
    }

    override fun onPause() {
        onStop()
    }

    override fun onStop() {
        player.stop()
        updateNotificationOnPlaybackStartOrStop(false)
    }
}
