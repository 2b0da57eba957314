package cast.request

import app.catalog2.Content
import app.catalog2.Playlist

data class PlaylistPlaybackContent(
  val playlist: Playlist,
  val previousItemId: String?,
  val asset: Content.ContentDetails,
  val initialPositionMillis: Long,
) : PlaybackContent {
  /**
   * The content id comes from the asset's links, not from the playlist.
   */
  override fun getContentId(): String = asset.links.contentId
  fun getPlaylistId(): String = playlist.id
}
