/*
 * Records which option was clicked inside a named overlay, sending both labels as properties.
 */
package app.analytics.events

import app.analytics.AnalyticsEvent

class OverlayOptionClicked(
    overlayName: String,
    elementLabel: String,
) : AnalyticsEvent("Overlay Option Clicked") {
    init {
        addProperty("overlayName", overlayName)
        addProperty("elementLabel", elementLabel)
    }
}
