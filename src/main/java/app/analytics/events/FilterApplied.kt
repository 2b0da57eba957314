/*
 * Records that a filter was applied, with the filter value and a total count.
 */
package app.analytics.events

import app.analytics.AnalyticsEvent

class FilterApplied(
    filter: String,
    totalCount: Int,
) : AnalyticsEvent("Applied Filter") {
    init {
        addProperty("filter", filter)
        addProperty("totalCount", totalCount)
    }
}
