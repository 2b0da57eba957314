package livepage.blocks

import app.analytics.AnalyticsEvent
import app.page.NavigationAction

/** A block of the live page asks the page to track its teaser [event]. */
data class ChannelTeaserAction(val event: AnalyticsEvent) : NavigationAction
