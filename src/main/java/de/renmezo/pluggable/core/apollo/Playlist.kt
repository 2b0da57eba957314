/*
 * Parcelable playlist implementing Metadata, with optional titles, images, keywords, age rating,
 * description and current item.
 */
package de.renmezo.pluggable.core.apollo

import kotlinx.parcelize.Parcelize
import android.os.Parcelable

/**
 * isFullyWatched defaults to false and isBookmarked to null, so callers can omit both.
 */
@Parcelize
data class Playlist(
    override val id: String,
    override val titles: List<Text>?,
    override val images: List<Image>?,
    val isBookmarked: Boolean? = null,
    val keywords: List<String>?,
    val ageRating: AgeRating?,
    val isFullyWatched: Boolean = false,
    val currentPlaylistItem: PlaylistItem?,
    val description: String?
) : Metadata, Parcelable {
    /**
     * Empty companion that lets extension members be called as Playlist.member.
     */
    companion object
}
