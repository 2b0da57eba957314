/*
 * Fetches a highlight lane with the boolean flag set and keeps only LaneItemsContainer results. It
 * builds a highlight layout item from the detail covers and pushes the same covers into the
 * bookmark repository on each mapping.
 */
package editorial.lane

import app.lanes2.LaneFetcher
import app.bookmarks.BookmarkRepository
import de.ixviren.mobile.app.editorial.view.highlight.HighlightLayoutItemContainer
import de.renmezo.pluggable.core.cover.DetailsCover
import epg.model.Lane as Lane2
import epg.model.LaneItemsContainer
import io.reactivex.Maybe
import app.layout.BookmarkLayoutItem

class HighlightLane(
        private val lane: Lane2,
        private val lanesInteractor: LaneFetcher,
        private val bookmarks: BookmarkRepository): LaneHandler {

    interface HighlightLaneFactory {
        fun create(lane: Lane2): HighlightLane
    }

    override fun observeLaneItems(): Maybe<BookmarkLayoutItem> =
            lanesInteractor.fetchLane(lane, true)
                    .ofType(LaneItemsContainer::class.java)
                    .map { toHighlightItem(it) }

    private fun toHighlightItem(laneItemContainer: LaneItemsContainer): BookmarkLayoutItem {
        val (lane, visibleItems) = laneItemContainer
        // Items of other cover types are dropped. A null item list gives an empty list, which
        // still reaches setCovers and the layout item.
        val covers = visibleItems?.filterIsInstance<DetailsCover>() ?: listOf()
        bookmarks.setCovers(covers)
        return HighlightLayoutItemContainer(lane.copy(headline = this.lane.headline), items = covers)
    }
}
