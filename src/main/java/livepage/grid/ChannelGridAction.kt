package livepage.grid

import app.page.NavigationAction

/** What the channel grid of the live page asks the page to do. */
sealed interface ChannelGridAction : NavigationAction {
    data class ChannelCardClicked(val channelId: String, val isOnDemandChannel: Boolean) : ChannelGridAction

    data object LiveTvClicked : ChannelGridAction

    data object LoginRequested : ChannelGridAction
}
