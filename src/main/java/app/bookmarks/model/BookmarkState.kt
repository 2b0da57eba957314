/*
 * Pairs an asset id with whether that asset is bookmarked.
 */
package app.bookmarks.model

data class BookmarkState(
    val assetId: String,
    val isBookmarked: Boolean,
)
