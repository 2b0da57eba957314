/*
 * Application Open event holding a url, which is not added as a property here.
 */
package app.analytics.events

import app.analytics.AnalyticsEvent

data class UnifiedAppOpen(
    val url: String,
) : AnalyticsEvent("Application Open")
