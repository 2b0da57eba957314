/*
 * Tracks a click on a lane's show-all element, collecting lane label, position, type, teaser count
 * and element label in the init block instead of overriding toProperties.
 */
package app.analytics.events2

import de.renmezo.tracking.event.BaseTrackingEvent
import de.renmezo.tracking.event.TrackingMarker

class LaneShowAllEvent(
    laneLabel: String?,
    lanePosition: Int?,
    laneType: String?,
    teasersCount: Int?,
    elementLabel: String?,
) : BaseTrackingEvent(), TrackingMarker {

    override fun getName() = "Show All Clicked"

    /**
     * The constructor parameters are not kept as fields; they are used only here, so the
     * properties are set once when the event is built.
     */
    init {
        putAllIfNotNull(
            "laneLabel" to laneLabel,
            "lanePosition" to lanePosition,
            "laneType" to laneType,
            "teasersCount" to teasersCount,
            "elementLabel" to elementLabel
        )
    }
}
