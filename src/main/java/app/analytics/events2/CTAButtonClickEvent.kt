/*
 * Tracks a "CTA Click" event with a fixed "click" action, where the element position comes either
 * as a text label or as a numeric index.
 */
package app.analytics.events2

import de.renmezo.tracking.event.BaseTrackingEvent

data class CTAButtonClickEvent(
    private val elementName: String,
    private val elementPosition: String? = null,
    private val elementIndex: Int? = null, // reported as element_position; must not be combined with elementPosition
    private val elementType: String = "button",
    private val screenName: String? = null,
    private val userStatus: String? = null
) : BaseTrackingEvent() {

    /**
     * Both fields feed the same element_position key, so construction fails with
     * IllegalArgumentException when both are given; at most one of them is ever set.
     */
    init {
        if (elementPosition != null && elementIndex != null) {
            throw IllegalArgumentException("You can't have both elementPosition and elementIndex. Use one or the other")
        }
    }

    override fun getName(): String = "CTA Click"

    /**
     * element_action is always "click" here; it is not a constructor field.
     */
    override fun toProperties(): MutableMap<String, Any> {
        addPropertyIfExists("click", "element_action")
        addPropertyIfExists(elementName, "element_name")
        addPropertyIfExists(elementPosition, "element_position")
        addPropertyIfExists(elementIndex, "element_position")
        addPropertyIfExists(elementType, "element_type")
        addPropertyIfExists(screenName, "screen_name")
        addPropertyIfExists(userStatus, "user_status")

        return properties
    }
}
