/*
 * Declares a bookmark store: toggling a cover's bookmark suspends and returns a BookmarkResult,
 * while covers are observed as a StateFlow and added, replaced or removed by asset id.
 */
package app.bookmarks

import app.bookmarks.model.BookmarkResult
import de.renmezo.pluggable.core.cover.DetailsCover
import kotlinx.coroutines.flow.StateFlow

@Deprecated(message = "Please use BookmarksManager from `domain:bookmarks` instead.")
interface BookmarkRepository {
    suspend fun toggleBookmark(cover: DetailsCover): BookmarkResult

    fun getCovers(): StateFlow<List<DetailsCover>>

    fun addCover(cover: DetailsCover)

    fun setCovers(covers: List<DetailsCover>)

    fun removeBookmark(assetId: String)
}
