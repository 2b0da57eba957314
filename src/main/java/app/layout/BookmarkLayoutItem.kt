package app.layout

import epg.model.Lane
import epg.model.LaneType

/**
 * An item of the lane list: the [lane] it shows and the [type] that picks its view.
 */
interface BookmarkLayoutItem {
    val lane: Lane
    val type: LaneType
}
