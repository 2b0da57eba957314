/*
 * A single type for the ways playback can be requested, by channel, playlist or on-demand id or
 * with content already built, each exposing one common id. The Content variant takes its id from
 * the content's assetId, not its contentId.
 */
package cast.request

sealed class PlaybackIdentifier(val id: String) {
    data class Channel(val channelId: String) : PlaybackIdentifier(channelId)

    data class Playlist(val playlistId: String) : PlaybackIdentifier(playlistId)

    data class Content(val content: PlaybackContent) : PlaybackIdentifier(content.assetId)

    data class OnDemand(val assetId: String) : PlaybackIdentifier(assetId)
}
