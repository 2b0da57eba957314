package ads.player

import androidx.media3.common.Tracks
import app.model.AudioTrackInfo
import app.model.SubtitleInfo

/**
 * The player's audio and subtitle tracks: lists them from the player's current tracks and
 * selects one by the id those lists give.
 */
internal interface TrackSelectionApi {
    fun selectAudioTrack(id: String)

    fun selectSubtitleTrack(id: String)

    fun clearSubtitleOverride()

    fun buildAudioTrackList(tracks: Tracks): AudioTrackInfo

    fun buildSubtitleTrackList(tracks: Tracks): SubtitleInfo
}
