package de.ixviren.mobile.app.watchassistant.results

import analytics.Analytics.PageType
import android.os.Bundle
import android.view.View
import app.tracking10.LegacyTracker
import de.ixviren.mobile.app.navigation.BottomNavController
import de.ixviren.mobile.app.watchassistant.WatchAssistantBaseFragment
import de.renmezo.tracking.event.BaseTrackingEvent
import impressions.ImpressionEvent
import listtracking.ListEvent
import screens.Screen

/**
 * The base of the watch assistant's screens that name themselves by [screenType] and [getTrackingName]: their
 * page name is the tracking name, and [trackingSender] and [impressionTracker] send their events to the screen's
 * tracker. [applyWindowInsets] runs once each view is created.
 */
abstract class BaseWatchAssistantFragment : WatchAssistantBaseFragment() {

    abstract val screenType: Screen

    abstract fun getTrackingName(): String

    /** Keeps the view clear of the system bars; nothing by default. */
    open fun applyWindowInsets() = Unit

    override fun getTrackingPageName(): String = getTrackingName()

    override fun getTrackingScreenName(): String = getTrackingName()

    override fun getPageType(): PageType = PageType.WATCH_ASSISTANT

    protected val trackingSender by lazy { TrackingSender(tracker) }

    protected val impressionTracker by lazy { ImpressionTracker(tracker) }

    /** The bottom navigation, which covers the lower part of the screen. */
    protected val navigationState: BottomNavController get() = bottomNavController

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        applyWindowInsets()
    }

    class TrackingSender(private val tracker: LegacyTracker) {
        fun send(event: BaseTrackingEvent) = tracker.track(event)

        fun sendListEvent(event: ListEvent) = tracker.track(event)
    }

    class ImpressionTracker(private val tracker: LegacyTracker) {
        fun track(event: ImpressionEvent) = tracker.track(event.event)
    }
}
