/*
 * Records a click on a teaser's play action, with the lane and teaser placement and the asset,
 * media, livestream and channel ids. Only the lane label and lane position have no defaults.
 */
package app.analytics.events

import app.analytics.AnalyticsEvent
import app.analytics.events.LayoutPositions.toDisplayPosition

class TeaserPlayClicked(
    laneLabel: String?,
    lanePosition: Int?,
    laneType: String? = null,
    teaserPosition: Int? = null,
    teasersCount: Int? = null,
    elementLabel: String? = null,
    assetId: String? = null,
    assetTitle: String? = null,
    mediaId: String? = null,
    livestreamId: String? = null,
    channelId: String? = null,
) : AnalyticsEvent("Teaser Play Clicked") {
    init {
        // Blank strings are mapped to null, so empty labels and ids are sent as missing.
        addProperty("laneLabel", laneLabel.nullIfBlank())
        addProperty("lanePosition", lanePosition.toDisplayPosition())
        addProperty("laneType", laneType.nullIfBlank())
        // A null teaser position stays null, and position 0 is sent as 1.
        addProperty("teaserPosition", teaserPosition.toDisplayPosition())
        addProperty("teasersCount", teasersCount)
        addProperty("elementLabel", elementLabel.nullIfBlank())
        addProperty("mediaId", mediaId.nullIfBlank())
        addProperty("assetId", assetId.nullIfBlank())
        addProperty("assetTitle", assetTitle.nullIfBlank())
        addProperty("livestreamId", livestreamId.nullIfBlank())
        addProperty("channelId", channelId.nullIfBlank())
    }
}
