package lane

import app.layout.BookmarkLayoutItem
import epg.model.Lane
import epg.model.LaneType

/**
 * The state a single-item lane view (the start-personalisation lane) is bound to: the lane as the
 * page delivers it, whose headline, personalisation info and target link the view shows.
 */
data class LaneViewState(val content: Lane) : BookmarkLayoutItem {
    override val lane: Lane get() = content
    override val type: LaneType get() = content.type
}
