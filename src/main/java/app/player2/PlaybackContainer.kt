package app.player2

import com.velririx.vvsplayer.player_api.PlayerApiInterface

/**
 * Helper class bundling the player with its playback item and tracking event properties
 * @param player main player
 * @param playbackItem playback item containing the data for playback
 * @param trackingEventProperties tracking event properties data
 */
private data class PlaybackContainer(
    val player: PlayerApiInterface,
    val playbackItem: PlaybackItem,
    val trackingEventProperties: Map<String, Any>?,
)
