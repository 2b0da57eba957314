package lanedata

import app.layout.BookmarkLayoutItem
import app.model2.TargetLink
import epg.model.Lane
import epg.model.LaneType

/**
 * The state the watch assistant lane is bound to: the lane as the page delivers it, whose headline,
 * description and target link the lane shows as its [item].
 */
data class WatchAssistantState(override val lane: Lane) : BookmarkLayoutItem {
    override val type: LaneType get() = lane.type

    val item: WatchAssistantItem get() = WatchAssistantItem(lane.headline, lane.description, lane.targetLink)
}

/** The lane's one item: its [title], the [subtitle] under it and the link a tap opens. */
data class WatchAssistantItem(val title: String?, val subtitle: String?, val targetLink: TargetLink?)
