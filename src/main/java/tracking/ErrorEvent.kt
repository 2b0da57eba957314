package tracking

import de.renmezo.tracking.event.BaseTrackingEvent

/** An error shown on a screen: its [name] and its English [description]. */
class ErrorEvent(private val name: String, description: String) : BaseTrackingEvent() {
    init {
        addPropertyIfExists(description, "error_description")
    }

    override fun getName(): String = name
}
