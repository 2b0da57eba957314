/*
 * Checks how PlaybackStateUpdater folds reported audio tracks into the player's playback state.
 */
package app.player.control

import app.model.AudioTrack
import app.model.AudioTrackInfo
import asset.model.AudioTrackSelection
import asset.model.PlayerPlaybackState
import asset.model.PlayerTrack
import org.junit.Assert.assertEquals
import org.junit.Test

class PlaybackStateUpdaterTest {

    @Test
    fun `audio tracks without a label are dropped and the selection is kept`() {
        var state = PlayerPlaybackState.default
        // Each update hands over a transform, which this lambda applies to the local state, so
        // state holds the result afterwards.
        val updater = PlaybackStateUpdater { transform -> state = transform(state) }
        updater.onAudioTrackInfo(
            AudioTrackInfo(
                audioTracks = listOf(
                    AudioTrack(id = "a1", label = "English", language = "en", formatRole = null),
                    AudioTrack(id = "a2", label = null, language = "de", formatRole = null),
                ),
                selectedId = "a2",
            ),
        )
        // Track a2 has no label, so it is dropped from the list, yet selectedId stays a2 although
        // no listed track carries that id.
        assertEquals(
            AudioTrackSelection(listOf(PlayerTrack(id = "a1", label = "English", language = "en")), selectedId = "a2"),
            state.mediaTrackState.audioTrackSelection,
        )
    }
}
