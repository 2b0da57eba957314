/*
 * Records that a lane was seen, with its label, position, type, teaser count and element label.
 */
package app.analytics.events

import app.analytics.AnalyticsEvent

class LaneViewed(
    laneLabel: String,
    lanePosition: Int,
    laneType: String,
    teaserCount: Int,
    elementLabel: String,
) : AnalyticsEvent(
    name = "Lane Viewed",
) {
    init {
        addProperty("laneLabel", laneLabel)
        addProperty("lanePosition", lanePosition)
        addProperty("laneType", laneType)
        // The property key is the plural teasersCount, unlike the teaserCount parameter.
        addProperty("teasersCount", teaserCount)
        addProperty("elementLabel", elementLabel)
    }
}
