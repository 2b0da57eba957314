/*
 * Records a displayed search result, with the search term and the total count it reports.
 */
package app.analytics.events

import app.analytics.AnalyticsEvent

class SearchResultDisplayed(
    searchTerm: String,
    totalCount: Int,
) : AnalyticsEvent("Search Result Displayed") {
    init {
        addProperty("searchTerm", searchTerm)
        addProperty("totalCount", totalCount)
    }
}
