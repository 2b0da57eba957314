/*
 * Pairs a playlist with a nullable next item to watch and its access restriction.
 */
package app.browse2

import app.catalog2.AssetRestriction
import app.catalog2.Content
import app.catalog2.Playlist

data class PlaylistBlockAsset(
    val playlist: Playlist,
    val watchNext: Content.ContentDetails?,
    val restriction: AssetRestriction
)
