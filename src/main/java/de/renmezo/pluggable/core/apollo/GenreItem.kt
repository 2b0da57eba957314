/*
 * Parcelable genre entry carrying the MediaExtra fields plus optional bookmark state, accent
 * colors and path.
 */
package de.renmezo.pluggable.core.apollo

import app.model2.MediaExtra
import kotlinx.parcelize.Parcelize

@Parcelize
data class GenreItem(
        override val id: String,
        override val titles: List<Title2>?,
        override val images: List<Image>?,
        val isBookmarked: Boolean? = null,
        val accentsColors: List<Image.AccentColor>? = null,
        val path: String?
) : MediaExtra {
}
