/*
 * Navigation click event with the clicked label and an optional target screen name, which defaults
 * to null.
 */
package app.analytics.events

import app.analytics.AnalyticsEvent

class NavigationTargetClicked(
    navigationLabel: String,
    targetScreenName: String? = null,
) : AnalyticsEvent("Navigation Clicked") {
    init {
        addProperty("navigationLabel", navigationLabel)
        addProperty("targetScreenName", targetScreenName)
    }
}
