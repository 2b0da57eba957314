/*
 * Records a click on a lane's show-all control, with the lane's label, type and position, the
 * element label and the teaser count.
 */
package app.analytics.events

import app.analytics.AnalyticsEvent
import app.analytics.events.LayoutPositions.toDisplayPosition

class ShowAllClicked(
    laneLabel: String?,
    laneType: String?,
    lanePosition: Int,
    elementLabel: String?,
    teasersCount: Int,
) : AnalyticsEvent("Show All Clicked") {
    init {
        addProperty("laneLabel", laneLabel)
        // The position is shifted to one-based, so the first lane, 0, is sent as 1.
        addProperty("lanePosition", lanePosition.toDisplayPosition())
        addProperty("laneType", laneType)
        addProperty("elementLabel", elementLabel)
        addProperty("teasersCount", teasersCount)
    }
}
