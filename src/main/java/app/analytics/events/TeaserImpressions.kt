/*
 * Builds a teaser_impressions event for one lane, with the lane's label, one-based position and
 * type, how it came into view, the teaser count and one map per teaser.
 */
package app.analytics.events

import app.analytics.AnalyticsEvent
import app.analytics.events.LayoutPositions.toDisplayPosition

class TeaserImpressions(
    laneLabel: String?,
    lanePosition: Int,
    laneType: String?,
    laneInteraction: ViewportInteraction,
    teasersCount: Int,
    teasers: List<ImpressionTeaser>,
) : AnalyticsEvent(
    name = "teaser_impressions",
) {
    init {
        addProperty("laneLabel", laneLabel)
        addProperty("lanePosition", lanePosition.toDisplayPosition())
        addProperty("laneType", laneType)
        // Only the enum's id string, such as scroll, is sent.
        addProperty("laneInteractionType", laneInteraction.id)
        addProperty("laneLabel", laneLabel)
        addProperty("teasersCount", teasersCount)
        addProperty("teasers", teasers.toTeaserMaps())
    }

    /**
     * Each teaser becomes a map that leaves out null ids, so a teaser with only an assetId and
     * position 0 gives assetId plus teaserPosition 1.
     */
    private fun List<ImpressionTeaser>.toTeaserMaps() = map { teaser ->
        mutableMapOf<String, Any>()
            .putIfNotNull("assetId", teaser.assetId)
            .putIfNotNull("mediaId", teaser.mediaId)
            .putIfNotNull("livestreamId", teaser.livestreamId)
            .putIfNotNull("channelId", teaser.channelId)
            .putIfNotNull(
                key = "teaserPosition",
                value = teaser.teaserPosition.toDisplayPosition(),
            )
    }
}
