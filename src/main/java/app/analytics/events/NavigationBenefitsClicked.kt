/*
 * Navigation click event whose label is always set to Benefits.
 */
package app.analytics.events

import app.analytics.AnalyticsEvent

class NavigationBenefitsClicked : AnalyticsEvent("Navigation Clicked") {
    init {
        addProperty("navigationLabel", "Benefits")
    }
}
