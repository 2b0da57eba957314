/*
 * Screen event for a topic overview, carrying the topic as a property.
 */
package app.analytics.events

import app.analytics.BaseScreenEvent

class TopicOverviewViewed(
    topic: String,
) : BaseScreenEvent("Topic Overview") {
    init {
        addProperty("topic", topic)
    }
}
