package app.action

import app.page.NavigationAction
import app.tracking.TrackingEvent

/** A block asks the page to track [event] (BlockPageViewModel tracks it). */
data class AnalyticsEventAction(val event: TrackingEvent) : NavigationAction
