/*
 * Declares the closed set of genres screen events. Because GenresEvent extends NavigationAction,
 * every case can also be passed on as a navigation action.
 */
package genres

import app.page.NavigationAction
import app.analytics.AnalyticsEvent as TrackingEvent3

internal sealed interface GenresEvent : NavigationAction {
    data class ChipDeleteButtonClicked(val id: String) : GenresEvent
    data class ChannelCardClicked(val channelId: String, val isOnDemandChannel: Boolean) : GenresEvent
    data class ReminderButtonClicked(val id: String) : GenresEvent
    data object GenresInfoTeaserClicked : GenresEvent
    data object FilterButtonClicked : GenresEvent
    data object FirstBlockHeaderVisible : GenresEvent
    data object LiveTvClicked : GenresEvent
    /**
     * Wraps an analytics event so that tracking can be sent as a GenresEvent.
     */
    data class TrackingAction(val event: TrackingEvent3) : GenresEvent
    data object LoginRequested : GenresEvent
}
