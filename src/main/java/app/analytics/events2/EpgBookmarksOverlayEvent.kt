/*
 * Reports that the EPG bookmarks overlay was viewed, adding the screen name and the optional user
 * status as properties when toProperties is called.
 */
package app.analytics.events2

import de.renmezo.tracking.event.BaseTrackingEvent

class EpgBookmarksOverlayEvent(private val screenName: String, private val userStatus: String?) :
    BaseTrackingEvent() {
    override fun getName() = "EPG Bookmarks Overlay Viewed"

    override fun toProperties(): Map<String, Any> {
        addPropertyIfExists(screenName, "screen_name")
        addPropertyIfExists(userStatus, "user_status")
        return properties
    }
}
