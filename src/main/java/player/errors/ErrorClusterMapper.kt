/*
 * Maps a player error's stream type to a screen name: on-demand and live each have their own, and
 * a null type gives player3.
 */
package player.errors

import app.error2.ScreenName
import app.model.MetadataPlayerError
import media.playback.payload.StreamType

class ErrorClusterMapper {

    fun mapCluster(playerError: MetadataPlayerError): ScreenName {
        return when (playerError.metadata.streamType) {
            null -> ScreenName.player3
            StreamType.OnDemand -> ScreenName.player3Vod
            StreamType.Live -> ScreenName.player3Live
        }
    }
}
