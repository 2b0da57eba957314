/*
 * Data for a personalization selection page: an id, an optional title and images, and its list of
 * bookmark layout lanes.
 */
package app.model2

import de.renmezo.pluggable.core.cover.CoverImage
import app.layout.BookmarkLayoutItem

data class PersonalizationSelectionPage(
    val id: String,
    val title: String?,
    val backgroundImage: CoverImage?,
    val artLogo: CoverImage?,
    val lanes: List<BookmarkLayoutItem>
)
