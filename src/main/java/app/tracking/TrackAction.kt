package app.tracking

import app.analytics.AnalyticsEvent
import app.lanes3.EditorialAction

/** An editorial lane's request to track [event] (EditorialLanesPresenter hands it to its tracker). */
data class TrackAction(val event: AnalyticsEvent) : EditorialAction
