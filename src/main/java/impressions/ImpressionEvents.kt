package impressions

import de.renmezo.pluggable.core.cover.Cover
import trackingevents.TrackingEvent

/** The lane that shows covers: its title, list id, page number and block id. */
data class LaneComponent(val title: String, val listId: String, val pageNumber: Int, val blockId: String)

/** A lane's covers seen on a screen, as the impression tracker takes it. */
class ImpressionEvent private constructor(val event: TrackingEvent) {
    companion object {
        fun from(event: TrackingEvent): ImpressionEvent? = ImpressionEvent(event)
    }
}

/**
 * The covers at these positions of [coverData] as one event of [component] on [screenName]: their ids and the
 * range; null when no cover stands at these positions.
 */
fun IntRange.asVisibleEvent(coverData: List<Cover>, component: LaneComponent, screenName: String): TrackingEvent? {
    val ids = mapNotNull { coverData.getOrNull(it)?.id }
    if (ids.isEmpty()) return null
    return TrackingEvent("Lane Impression", component.listId, screenName).apply {
        addPropertyIfExists(component.title, "list_title")
        addPropertyIfExists(component.pageNumber, "page_number")
        addPropertyIfExists(component.blockId, "block_id")
        addPropertyIfExists("$first-$last", "positions")
        addPropertyIfExists(ids.joinToString(","), "asset_ids")
    }
}
