package trackingevents

import de.renmezo.tracking.event.BaseTrackingEvent

/** A plain tracking event: [action] within [category], e.g. "pin entry start" within "FSK". */
class TrackingEvent @JvmOverloads constructor(
    private val category: String,
    val action: String,
    screenName: String? = null,
) : BaseTrackingEvent() {
    init {
        properties["action"] = action
        addPropertyIfExists(screenName, "screen_name")
    }

    override fun getName(): String = category
}
