package de.ixviren.mobile.app.watchassistant

import analytics.Analytics.PageType
import android.net.Uri
import app.tracking.screen.TrackingKey
import app.tracking10.LegacyTracker
import de.ixviren.mobile.app.legacyui.BaseMobileFragment
import trackingevents.TrackingEvent

/**
 * The base of the watch assistant's screens: their tracking names are the screen's page and screen
 * names, and trackingTagger sends their deep link and events to the screen's tracker.
 */
abstract class WatchAssistantBaseFragment : BaseMobileFragment() {

    abstract fun getTrackingPageName(): String

    abstract fun getTrackingScreenName(): String

    abstract fun getPageType(): PageType

    override val pageName: String get() = getTrackingPageName()

    override val screenName: String get() = getTrackingScreenName()

    override fun createAnalyticsPage(): TrackingKey = TrackingKey.Secondary

    protected val trackingTagger by lazy { TrackingTagger(tracker) }

    class TrackingTagger(private val tracker: LegacyTracker) {
        fun trackDeepLink(uri: Uri) = tracker.trackUri(uri)

        fun trackEvent(event: TrackingEvent) = tracker.track(event)
    }
}
