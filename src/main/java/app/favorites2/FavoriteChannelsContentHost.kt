package app.favorites2

import cast.request.ChannelPlaybackContent

/**
 * This interface gets notified whenever a specific channel should be shown.
 */
interface FavoriteChannelsContentHost {

    /**
     * Holds the currently selected channel.
     */
    var lastSelectedChannel: LastSelectedChannel

    /** Triggers the display of the given [content]. */
    fun showContent(content: ChannelPlaybackContent)

    /** Resets the host's state. */
    fun reset()
}
