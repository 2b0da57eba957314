/*
 * Checks that DefaultPlaybackEventFactory, built with PlayerInfoProvider2, puts the player's id
 * and version into the properties it builds.
 */
package app.player.control

import ad.measurement.DefaultPlaybackEventFactory
import ad.measurement.VolumeNormalizer
import android.content.ContextWrapper
import asset.model.PlaybackProperties
import media.playback.payload.MediaEventPayload
import media.playback.payload.PlayerInfoPayload
import org.junit.Assert.assertEquals
import org.junit.Test

/** The playback event properties name the player through the omni player's defaults. */
class PlayerInfoProvider2Test {
    @Test
    fun playbackPropertiesCarryThePlayersIdAndVersion() {
        // The normalizer gets a ContextWrapper with no base context; the payload below carries no
        // content or ad info.
        val factory = DefaultPlaybackEventFactory(PlayerInfoProvider2(), VolumeNormalizer(ContextWrapper(null)))

        val properties = factory.buildProperties(
            MediaEventPayload(contentInfoPayload = null, adInfoPayload = null, playerInfoPayload = PlayerInfoPayload()),
            PlaybackProperties(emptyMap()),
        )

        assertEquals("OMNI-ExoPlayer", properties["playerId"])
        assertEquals("0.11.0", properties["playerVersion"])
    }
}
