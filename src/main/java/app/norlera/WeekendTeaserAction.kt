package app.norlera

import app.page.NavigationAction

/** What the live TV weekend teaser asks its page to do. */
sealed interface WeekendTeaserAction : NavigationAction {
    /** The teaser's channel [channelId] was chosen: the page opens live TV on it. */
    data class Selected(val channelId: String) : WeekendTeaserAction
}
