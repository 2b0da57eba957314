/*
 * Suspending lookups that build playback content from a playlist, asset or channel id, plus two
 * operations that take existing content and return content again. Each result is wrapped in
 * Result2 with a nullable payload. Refresh and resolve return the base interface, so their result
 * may be a different subtype than the one passed in.
 */
package cast.request

import app.result.Result2

interface PlaybackContentRepository {
    suspend fun fetchPlaylist(playlistId: String): Result2<PlaylistPlaybackContent?>
    suspend fun fetchAsset(assetId: String): Result2<OnDemandPlaybackContent?>
    suspend fun refreshContent(content: PlaybackContent): Result2<PlaybackContent?>
    suspend fun fetchChannel(channelId: String): Result2<ChannelPlaybackContent?>

    suspend fun resolveContent(content: PlaybackContent): Result2<PlaybackContent?>
}
