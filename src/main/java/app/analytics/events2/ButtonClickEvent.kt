/*
 * Tracks a "Button Click" event whose action, type and position default to "click", "button" and
 * the ScreenCentre value, so callers usually pass only the element and screen names.
 */
package app.analytics.events2

import de.renmezo.tracking.event.BaseTrackingEvent

data class ButtonClickEvent(
    private val elementAction: String = "click",
    private val elementName: String,
    private val elementPosition: Any = ScreenCentre.SCREEN_CENTRE.value,
    private val elementType: String = "button",
    private val screenName: String
) : BaseTrackingEvent() {

    override fun getName(): String = "Button Click"

    /**
     * Writes each field into the inherited properties map under its snake_case key.
     */
    override fun toProperties(): MutableMap<String, Any> {
        addPropertyIfExists(elementAction, "element_action")
        addPropertyIfExists(elementName, "element_name")
        addPropertyIfExists(elementPosition, "element_position")
        addPropertyIfExists(elementType, "element_type")
        addPropertyIfExists(screenName, "screen_name")

        return properties
    }
}
