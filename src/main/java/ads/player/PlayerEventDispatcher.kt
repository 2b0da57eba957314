/*
 * Fans each subtitle and audio track update out to every listener registered in the inherited
 * holder, so one callback reaches all handlers.
 */
package ads.player

import app.model.AudioTrackInfo
import app.model.EventHolder
import app.model.SubtitleInfo
import app.model.TrackInfoListener

internal class PlayerEventDispatcher :
    EventHolder<TrackInfoListener>(),
    TrackInfoListener {
    override fun onSubtitleInfo(subtitleInfo: SubtitleInfo) {
        forEach { handler -> handler.onSubtitleInfo(subtitleInfo) }
    }

    override fun onAudioTrackInfo(audioTrackInfo: AudioTrackInfo) {
        forEach { handler -> handler.onAudioTrackInfo(audioTrackInfo) }
    }
}
