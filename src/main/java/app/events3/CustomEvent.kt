/*
 * Carries any event name with a property map that is copied into properties once at construction.
 */
package app.events3

import de.renmezo.tracking.event.BaseTrackingEvent

class CustomEvent(private val eventName: String, eventProperties: Map<String, Any>) : BaseTrackingEvent() {

    init { properties.putAll(eventProperties) }

    override fun getName(): String {
        return eventName
    }
}
