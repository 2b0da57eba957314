package analytics

import de.renmezo.tracking.event.BaseTrackingEvent

/** A click on an element of a screen, e.g. ClickEvent("set pin", "pin entry start", "click", "button"). */
class ClickEvent(
    private val elementName: String,
    private val screenName: String? = null,
    private val elementAction: String = "click",
    private val elementType: String = "button",
) : BaseTrackingEvent() {

    override fun getName(): String = "Element Click"

    override fun toProperties(): Map<String, Any> {
        addPropertyIfExists(elementName, "element_name")
        addPropertyIfExists(screenName, "screen_name")
        addPropertyIfExists(elementAction, "element_action")
        addPropertyIfExists(elementType, "element_type")
        return properties
    }
}
