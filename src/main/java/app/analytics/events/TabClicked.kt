/*
 * Records a click on a tab, identified by its label.
 */
package app.analytics.events

import app.analytics.AnalyticsEvent

class TabClicked(
    tabLabel: String,
) : AnalyticsEvent("Tab Clicked") {
    init {
        addProperty("tabLabel", tabLabel)
    }
}
