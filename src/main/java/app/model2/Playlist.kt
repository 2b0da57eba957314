/*
 * Playlist model implementing MediaExtra; @Parcelize generates the Parcel write and read code from
 * the constructor properties, so every property must be parcelable.
 */
package app.model2

import de.renmezo.pluggable.core.apollo.AgeRating
import de.renmezo.pluggable.core.apollo.Image
import de.renmezo.pluggable.core.apollo.Title2
import kotlinx.parcelize.Parcelize

/**
 * isBookmarked defaults to null, so an unknown bookmark state differs from false.
 */
@Parcelize
data class Playlist(
    override val id: String,
    override val titles: List<Title2>?,
    override val images: List<Image>?,
    val isBookmarked: Boolean? = null,
    val keywords: List<String>?,
    val ageRating: AgeRating?,
    val isFullyWatched: Boolean = false,
    val currentPlaylistItem: PlaylistItem?,
    val description: String?
) : MediaExtra {
    /**
     * Empty companion lets extension functions be declared on Playlist.Companion.
     */
    companion object
}
