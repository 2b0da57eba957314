/*
 * Records a scheduled reminder under a name the caller supplies, with the reminder time, asset and
 * livestream ids, lane and teaser placement, teaser count and push flag.
 */
package app.analytics.events

import app.analytics.AnalyticsEvent
import app.analytics.events.LayoutPositions.toDisplayPosition

class ReminderScheduled(
    eventName: String,
    reminderTime: Long,
    assetId: String?,
    livestreamId: String?,
    laneLabel: String?,
    lanePosition: Int,
    laneType: String,
    teaserPosition: Int,
    teaserCount: Int,
    useBrazePush: Boolean,
    elementLabel: String? = null,
) : AnalyticsEvent(
    eventName,
) {
    init {
        addProperty("reminderTime", reminderTime)
        addProperty("assetId", assetId)
        addProperty("livestreamId", livestreamId)
        addProperty("laneLabel", laneLabel)
        // Both positions are shifted to one-based here, so lane 0 and teaser 2 are sent as 1 and
        // 3, while the counts are sent unchanged.
        addProperty("lanePosition", lanePosition.toDisplayPosition())
        addProperty("laneType", laneType)
        addProperty("teaserPosition", teaserPosition.toDisplayPosition())
        addProperty("teasersCount", teaserCount)
        addProperty("useBrazePush", useBrazePush)
        addProperty("elementLabel", elementLabel)
    }
}
