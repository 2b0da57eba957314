/*
 * Defines the contract between a player and what it drives: video goes to a Surface, subtitles to
 * a SubtitleView, and state and track changes go out through PlayerEventListener, which
 * PlayerEventBroadcaster implements to fan them out.
 */
package de.renmezo.oasisplayer.player

import android.view.Surface
import androidx.media3.common.Format
import androidx.media3.ui.SubtitleView
import de.renmezo.oasisplayer.error.OasisError
import java.util.Date

interface PlayerOutput {

    fun setSurface(surface: Surface?)

    fun clearSurface()

    fun getSurface(): Surface?

    fun setSubtitleView(subtitleView: SubtitleView)

    /**
     * Event of media player
     */
    enum class PlayerEvent2 {
        // These states reach listeners through PlayerEventListener.onEvent.
        PREPARING,
        PREPARED,
        BUFFERING,
        READY,
        PLAY,
        PAUSE,
        ENDED,
        RELEASED
    }

    /**
     * onSeekTo has two overloads, one with Long positions and one with Date positions, and
     * implementers must provide both.
     */
    interface PlayerEventListener {
        fun onAudioTracksChanged(audioTracks: List<OasisAudioTrack>)

        fun onSubtitlesChanged(subtitles: List<Subtitle>)

        fun onError(e: OasisError)

        fun onEvent(event: PlayerEvent2)

        fun onVolumeChanged(volume: Float, isMuted: Boolean, origin: String?)

        fun onSeekTo(from: Long, to: Long)

        fun onSeekTo(from: Date, to: Date)

        fun onCustomEvent(type: String, data: Map<String, Any?>)

        fun onSourceChanged(jsSource: JSSource)

        fun onFormatChanged(format: Format)
        fun onVideoSizeChanged(width: Int, height: Int)
    }
}
