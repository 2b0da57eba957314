/*
 * Drives the ExoPlayer for one stream at a time and turns its callbacks into state updates. play
 * stores the stream in content, reports Loading and loads the URL. The listener added in init then
 * reports Playing or an error against that stored stream. stop and the listener both read content,
 * which is never cleared. shutdown must come last, since it detaches the listener and releases the
 * player.
 */
package app.radio.playback

import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import app.radio.PlaybackState
import app.radio.RadioPlaybackContent
import app.radio.RadioPlayerError
import app.radio.RadioPlayerErrorType
import app.radio2.RadioStateHolder

/**
 * Plays one radio stream on the service's [player] and reports what the player does to
 * [stateHolder]: Loading on play, Playing once sound comes, Stopped on stop, PlaybackError on a
 * player error.
 */
class RadioPlayer(
    private val player: ExoPlayer,
    private val stateHolder: RadioStateHolder,
) {
    private var content: RadioPlaybackContent? = null

    private val listener = object : Player.Listener {
        override fun onIsPlayingChanged(isPlaying: Boolean) {
            // Before the first play there is no stream, so playing changes are dropped; a false
            // value is never reported, and Stopped comes only from stop.
            val current = content ?: return
            if (isPlaying) {
                stateHolder.updateState(PlaybackState.Playing(current, System.currentTimeMillis()))
            }
        }

        override fun onPlayerError(error: PlaybackException) {
            val type = when (error.errorCode) {
                PlaybackException.ERROR_CODE_IO_NETWORK_CONNECTION_FAILED,
                PlaybackException.ERROR_CODE_IO_NETWORK_CONNECTION_TIMEOUT,
                -> RadioPlayerErrorType.NETWORK_CONNECTION_ERROR
                else -> RadioPlayerErrorType.GENERIC_ERROR
            }
            // An error is reported even before any play, with null content.
            stateHolder.updateState(
                PlaybackState.PlaybackError(
                    error = RadioPlayerError(error.message, error, type, error.errorCodeName),
                    radioPlaybackContent = content,
                ),
            )
        }
    }

    init {
        player.addListener(listener)
    }

    fun play(radioPlaybackContent: RadioPlaybackContent) {
        content = radioPlaybackContent
        stateHolder.updateState(PlaybackState.Loading(radioPlaybackContent))
        player.setMediaItem(MediaItem.fromUri(radioPlaybackContent.url))
        player.prepare()
        player.play()
    }

    fun stop() {
        player.stop()
        content?.let { stateHolder.updateState(PlaybackState.Stopped(it)) }
    }

    fun shutdown() {
        player.removeListener(listener)
        player.release()
    }
}
