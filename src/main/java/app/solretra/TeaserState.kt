package app.solretra

import app.layout.BookmarkLayoutItem
import epg.model.Lane
import epg.model.LaneType

/**
 * The big teaser lane's item of the lane list (SolreTraLaneLoader emits it, SolreTraLaneView shows
 * [teaser]): the teaser's card and the id of the block it came from, which is also its lane's id.
 */
data class TeaserState(val teaser: SolreTraLaneItemUiModel, val id: String, override val type: LaneType) :
    BookmarkLayoutItem {
    override val lane: Lane get() = Lane(id = id, type = type)
}
