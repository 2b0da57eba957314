/*
 * Keeps track selections in a shared playback state current. Each audio or subtitle info callback
 * is converted into a selection model and applied through the injected update function, which
 * receives a transform from the previous state to the next. Only the matching part of the media
 * track state is replaced, so audio and subtitle updates leave each other's selection intact.
 */
package app.player.control

import app.model.AudioTrackInfo
import app.model.SubtitleInfo
import app.model.TrackInfoListener
import asset.model.AudioTrackSelection
import asset.model.PlayerPlaybackState
import asset.model.PlayerTrack
import asset.model.SubtitleSelection

class PlaybackStateUpdater(
    private val updatePlaybackState: ((PlayerPlaybackState) -> PlayerPlaybackState) -> Unit
) : TrackInfoListener {

    private fun AudioTrackInfo.toAudioTrackState() = AudioTrackSelection(
        audioTracks = audioTracks.mapNotNull {
            PlayerTrack(
                id = it.id,
                language = it.language,
                label = it.label ?: return@mapNotNull null
            )
        },
        selectedId = selectedId
    )

    private fun SubtitleInfo.toSubtitleTrackState() = SubtitleSelection(
        subtitles = subtitles.mapNotNull {
            PlayerTrack(
                id = it.id,
                language = it.language,
                label = it.label ?: return@mapNotNull null
            )
        },
        selectedId = selectedId
    )

    override fun onSubtitleInfo(subtitleInfo: SubtitleInfo) {
        updatePlaybackState {
            it.copy(
                mediaTrackState = it.mediaTrackState.copy(
                    subtitleSelection = subtitleInfo.toSubtitleTrackState()
                )
            )
        }
    }

    override fun onAudioTrackInfo(audioTrackInfo: AudioTrackInfo) {
        updatePlaybackState {
            it.copy(
                mediaTrackState = it.mediaTrackState.copy(
                    audioTrackSelection = audioTrackInfo.toAudioTrackState()
                )
            )
        }
    }
}
