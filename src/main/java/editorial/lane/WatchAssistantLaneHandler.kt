package editorial.lane

import app.layout.BookmarkLayoutItem
import epg.model.Lane as Lane2
import io.reactivex.Maybe
import lanedata.WatchAssistantState

/**
 * Nothing is fetched here: the watch assistant lane shows the lane itself (its headline, description
 * and link), as the page delivers it.
 */
class WatchAssistantLaneHandler(private val lane: Lane2) : LaneHandler {
    override fun observeLaneItems(): Maybe<BookmarkLayoutItem> = Maybe.just(WatchAssistantState(lane))
}
