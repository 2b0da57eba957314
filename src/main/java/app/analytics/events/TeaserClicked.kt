/*
 * Records a click on a teaser, with its lane and teaser placement, asset, media, channel and
 * livestream ids, filter, favorite flag and target screen. Every argument is nullable and most
 * default to null, so callers pass only what applies.
 */
package app.analytics.events

import app.analytics.AnalyticsEvent
import app.analytics.events.LayoutPositions.toDisplayPosition

class TeaserClicked(
    laneLabel: String?,
    lanePosition: Int?,
    laneType: String? = null,
    teaserPosition: Int?,
    teasersCount: Int?,
    elementLabel: String? = null,
    assetId: String? = null,
    assetTitle: String? = null,
    mediaId: String? = null,
    livestreamId: String? = null,
    channelId: String? = null,
    filter: String? = null,
    isFavorite: Boolean? = null,
    targetScreenName: String? = null,
) : AnalyticsEvent("Teaser Clicked") {
    init {
        // Blank strings become null, so an empty or whitespace-only label is treated the same as a
        // missing one.
        addProperty("laneLabel", laneLabel.nullIfBlank())
        // A null position stays null, and otherwise 0 becomes 1 and 4 becomes 5.
        addProperty("lanePosition", lanePosition.toDisplayPosition())
        addProperty("laneType", laneType.nullIfBlank())
        addProperty("teaserPosition", teaserPosition.toDisplayPosition())
        addProperty("teasersCount", teasersCount)
        addProperty("elementLabel", elementLabel.nullIfBlank())
        addProperty("mediaId", mediaId.nullIfBlank())
        addProperty("assetId", assetId.nullIfBlank())
        addProperty("assetTitle", assetTitle.nullIfBlank())
        addProperty("livestreamId", livestreamId.nullIfBlank())
        addProperty("channelId", channelId.nullIfBlank())
        addProperty("filter", filter.nullIfBlank())
        addProperty("isFavorite", isFavorite)
        addProperty("targetScreenName", targetScreenName.nullIfBlank())
    }
}
