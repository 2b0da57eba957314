/*
 * Records that the overlay with the given name was shown.
 */
package app.analytics.events

import app.analytics.AnalyticsEvent

class OverlayViewed(
    overlayName: String,
) : AnalyticsEvent("Overlay Viewed") {
    init {
        addProperty("overlayName", overlayName)
    }
}
