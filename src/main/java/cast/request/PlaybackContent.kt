/*
 * Base type for playable content, which exposes two ids: a content id that each subtype defines
 * and an asset id derived below.
 */
package cast.request

sealed interface PlaybackContent {
    val contentId: String

    /**
     * The when covers every sealed subtype, so a new subtype must be added here or compilation
     * fails. For channel content the asset id is the channel id even though its contentId is a
     * path.
     */
    val assetId: String get() = when(this) {
        is ChannelPlaybackContent -> channel.id
        is PlaylistPlaybackContent -> playlist.id
        is OnDemandPlaybackContent -> asset.id
    }
}
