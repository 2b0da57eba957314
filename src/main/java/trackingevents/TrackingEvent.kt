package trackingevents

import de.renmezo.tracking.event.BaseTrackingEvent

/** A plain tracking event: [action] within [category], e.g. "pin entry start" within "FSK". */
class TrackingEvent(
    private val category: String,
    val action: String,
) : BaseTrackingEvent() {
    init {
        properties["action"] = action
    }

    override fun getName(): String = category
}
