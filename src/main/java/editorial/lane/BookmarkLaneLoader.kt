/*
 * Builds the bookmark lane: it fetches the lane's items and keeps the movie, series and
 * compilation covers among them. It marks those covers as bookmarked in place and hands them to
 * the bookmark repository. It then emits one container that wraps a copy of the lane. If the fetch
 * yields no visible items, the Maybe completes empty and no container is emitted.
 */
package editorial.lane

import app.bookmarks.BookmarkRepository
import app.lanes2.LaneFetcher
import app.layout.BookmarkLayoutItem
import de.ixviren.mobile.app.editorial.view.bookmark.BookmarkLayoutItemContainer
import de.renmezo.pluggable.core.cover.CompilationCover
import de.renmezo.pluggable.core.cover.DetailsCover
import de.renmezo.pluggable.core.cover.MovieCover
import de.renmezo.pluggable.core.cover.SeriesCover
import epg.model.Lane as Lane2
import epg.model.LaneItemsContainer
import io.reactivex.Maybe

internal class BookmarkLaneLoader(
    private val lane: Lane2,
    private val lanesInteractor: LaneFetcher,
    private val bookmarksManager: BookmarkRepository,
) : LaneHandler {

    override fun observeLaneItems(): Maybe<BookmarkLayoutItem> =
        lanesInteractor.fetchLane(lane, true)
            .flatMap { buildBookmarkedLane(it) }

    private fun buildBookmarkedLane(laneItemsContainer: LaneItemsContainer): Maybe<BookmarkLayoutItem> {
        val bookmarkLane = laneItemsContainer.visibleItems
        // A null visible list is treated the same as an empty one. If items exist but none are
        // bookmarkable, the repository gets an empty list and the container is still emitted.
        return if (!bookmarkLane.isNullOrEmpty()) {
            bookmarkLane
                .filterIsInstance<DetailsCover>()
                .filter(::isBookmarkable)
                .onEach { it.isBookmarked = true }
                .let { bookmarksManager.setCovers(it) }

            Maybe.just(BookmarkLayoutItemContainer(lane.copy(headline = lane.headline)))
        } else {
            Maybe.empty()
        }
    }

    /**
     * Any other DetailsCover subtype is dropped before marking. For example, among a movie, a
     * plain DetailsCover and a non-details cover, only the movie reaches setCovers.
     */
    private fun isBookmarkable(it: DetailsCover) = (it is MovieCover || it is SeriesCover || it is CompilationCover)

    interface Factory {
        fun create(lane: Lane2): BookmarkLaneLoader
    }
}
