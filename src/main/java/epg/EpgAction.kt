/*
 * Models the guide screen's user and scroll events as one sealed interface, so a when over
 * EpgAction can be exhaustive; events with a payload are data classes and those without are data
 * objects.
 */
package epg

import app.catalog2.LiveChannel
import app.catalog2.OnDemandChannel
import app.catalog2.Scheduled
import de.ixviren.mobile.channels.Reminder
import kotlin.ranges.IntRange

sealed interface EpgAction {
    data class VisibleIndexesUpdated(val range: IntRange) : EpgAction
    /**
     * The program may be null here, while on-demand selection always carries one.
     */
    data class LiveContentSelected(val channel: LiveChannel, val program: Scheduled.Live?, val index: Int) : EpgAction
    data class OnDemandContentSelected(val channel: OnDemandChannel, val program: Scheduled.OnDemand, val index: Int) : EpgAction
    /**
     * Pairs the visible range with the cell it belongs to.
     */
    data class TimelineCellVisibleIndexesUpdated(val cellIndex: Int, val range: IntRange) : EpgAction
    data object TimelineFilterClicked : EpgAction
    data object ScrollingStarted : EpgAction
    data object ChannelsFilterClicked : EpgAction
    data object FavouritesEditClicked : EpgAction
    data object FavouritesTeaserClicked : EpgAction
    data object SearchClicked : EpgAction
    data object SearchDismissed : EpgAction
    data object SearchQueryCleared : EpgAction
    data class ReminderClicked(val reminder: Reminder) : EpgAction
    data class SearchValueChanged(val newValue: String) : EpgAction
}
