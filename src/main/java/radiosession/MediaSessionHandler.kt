package radiosession

import android.content.Context
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import androidx.media3.common.Player

/**
 * Owns the radio's media session: active from creation, driven by [callback], its playback state
 * following [player] and what the service sets with [setPlaybackState].
 */
class MediaSessionHandler(
    context: Context,
    private val player: Player,
    callback: MediaSessionCompat.Callback,
) {
    val mediaSession: MediaSessionCompat = MediaSessionCompat(context, TAG).apply {
        setCallback(callback)
        isActive = true
    }

    private val listener = object : Player.Listener {
        override fun onIsPlayingChanged(isPlaying: Boolean) {
            if (isPlaying) setPlaybackState(PlaybackStateCompat.STATE_PLAYING)
        }
    }

    init {
        player.addListener(listener)
    }

    /** [state] is one of the PlaybackState.STATE_ values (the platform and compat ones are equal). */
    fun setPlaybackState(state: Int) {
        mediaSession.setPlaybackState(
            PlaybackStateCompat.Builder()
                .setActions(PlaybackStateCompat.ACTION_PLAY or PlaybackStateCompat.ACTION_STOP)
                .setState(state, PlaybackStateCompat.PLAYBACK_POSITION_UNKNOWN, 1f)
                .build(),
        )
    }

    fun release() {
        player.removeListener(listener)
        mediaSession.isActive = false
        mediaSession.release()
    }

    private companion object {
        const val TAG = "RadioMediaSession"
    }
}
