/*
 * Playlist row whose items carry watch-next and restriction data too.
 */
package app.browse2

data class PlaylistBlock(
    val id: String,
    val headline: String,
    val items: List<PlaylistBlockAsset>
)
