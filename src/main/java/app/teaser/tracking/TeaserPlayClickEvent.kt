/*
 * Reuses the teaser click event's property filling under its own event name. Every argument is
 * passed by name, so this constructor's parameter order, with elementLabel last, still maps onto
 * the matching parent parameters.
 */
package app.teaser.tracking

/**
 * Teaser click event tracked under the name "Teaser Play Clicked".
 */
@Deprecated("Use UnifiedTeaserPlayClick")
class TeaserPlayClickEvent(
    laneLabel: String?,
    lanePosition: Int?,
    laneType: String?,
    teaserPosition: Int?,
    teasersCount: Int?,
    assetId: String? = null,
    mediaId: String? = null,
    livestreamId: String? = null,
    channelId: String? = null,
    elementLabel: String? = null
) : TeaserClickEvent(
    laneLabel = laneLabel,
    lanePosition = lanePosition,
    laneType = laneType,
    teaserPosition = teaserPosition,
    teasersCount = teasersCount,
    assetId = assetId,
    mediaId = mediaId,
    livestreamId = livestreamId,
    channelId = channelId,
    elementLabel = elementLabel,
    name = "Teaser Play Clicked"
) {

    companion object {
        /**
         * Formats [label] as a hero element label.
         */
        fun formatHeroLabel(label: String): String {
            // For example, "Top" gives "Hero - Top". The label is not trimmed or checked, so a
            // blank label still gets the prefix.
            return "Hero - $label"
        }
    }
}
