/*
 * Tracks Chromecast controller clicks: callers pick constants from the nested enums, and
 * toProperties copies each enum's string value into the properties map under its key.
 */
package app.analytics.events2

import de.renmezo.tracking.event.BaseTrackingEvent

class ChromecastEvent(
    private val elementAction: ElementAction?,
    private val elementName: ElementName?,
    private val screenName: ScreenName?
) : BaseTrackingEvent() {
    override fun getName() = "Chromecast"

    enum class ElementName(val value: String) {
        EXPAND("expand"),
        COLLAPSE("collapse")
    }

    enum class ScreenName(val value: String) {
        MINI_CONTROLLER("mini_controller"),
        /**
         * The sent string differs from the constant name: EXPANDED_CONTROLLER is tracked as
         * "expand_controller".
         */
        EXPANDED_CONTROLLER("expand_controller")
    }

    enum class ElementAction(val value: String) {
        CLICK("click")
    }

    override fun toProperties(): Map<String, Any> {
        // Each nullable enum is unwrapped with ?. so a missing argument hands null to
        // addPropertyIfExists instead of throwing.
        addPropertyIfExists(elementAction?.value, "element_action")
        addPropertyIfExists(elementName?.value, "element_name")
        addPropertyIfExists(screenName?.value, "screen_name")
        return properties
    }
}
