/*
 * Wraps the given lane in a LaneViewState and emits it immediately as a single-item Maybe, without
 * fetching anything.
 */
package editorial.lane

import epg.model.Lane as Lane2
import io.reactivex.Maybe
import app.layout.BookmarkLayoutItem
import lane.LaneViewState

class JustLanePresenter(private val lane: Lane2) : LaneHandler {
    override fun observeLaneItems(): Maybe<BookmarkLayoutItem> {
        return Maybe.just<BookmarkLayoutItem>(LaneViewState(lane))
    }

    interface Factory {
        fun create(lane: Lane2): JustLanePresenter
    }
}
