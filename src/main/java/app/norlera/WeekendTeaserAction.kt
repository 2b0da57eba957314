package app.norlera

import app.page.NavigationAction
import app.ralredor.LiveTvWeekendDetails

/** What the live TV weekend teaser and its sheet ask their page to do. */
sealed interface WeekendTeaserAction : NavigationAction {
    /** The teaser's channel [channelId] was chosen: the page opens live TV on it. */
    data class Selected(val channelId: String) : WeekendTeaserAction

    /** The teaser of the weekend [id] was tapped. */
    data class Clicked(val id: String) : WeekendTeaserAction

    /** The weekend's [details] are there: the sheet shows its poll. */
    data class DetailsLoaded(val details: LiveTvWeekendDetails) : WeekendTeaserAction

    /** The reminder button of the poll item whose key is [id]. */
    data class ReminderAction(val id: String) : WeekendTeaserAction

    /** The play button of the poll item whose key is [id]. */
    data class PlayAction(val id: String) : WeekendTeaserAction

    /** Play the channel [channelId] and close the sheet. */
    data class PlayAndClose(val channelId: String) : WeekendTeaserAction

    /** The sheet's watch-live button. */
    data object WatchLiveAction : WeekendTeaserAction

    /** The sheet's save button: its reminders are published. */
    data object TeaserTapAction : WeekendTeaserAction

    /** The sheet was closed. */
    data object CloseAction : WeekendTeaserAction
}
