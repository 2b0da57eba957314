/*
 * Records a generic action event with the action's type and a string payload map, which defaults
 * to empty.
 */
package app.analytics.events

import app.analytics.AnalyticsEvent

class ActionHappened(
    actionType: String,
    actionPayload: Map<String, String> = mapOf(),
) : AnalyticsEvent("Action Happened") {
    init {
        addProperty("actionType", actionType)
        addProperty("actionPayload", actionPayload)
    }
}
