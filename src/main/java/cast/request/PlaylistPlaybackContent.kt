/*
 * Pairs a playlist with the asset to play from it; the content id comes from the asset's links,
 * not the playlist.
 */
package cast.request

import app.catalog2.Content
import app.catalog2.Playlist

data class PlaylistPlaybackContent(
  val playlist: Playlist,
  val previousItemId: String?,
  val asset: Content.ContentDetails,
  val initialPositionMillis: Long,
) : PlaybackContent {
  override val contentId: String get() = asset.links.id
  fun getPlaylistId(): String = playlist.id
}
