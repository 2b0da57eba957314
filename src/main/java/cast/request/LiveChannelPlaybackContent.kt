/*
 * Content for a live channel, identified by the channel's path, with the scheduled live program
 * when one is known.
 */
package cast.request

import app.catalog2.LiveChannel
import app.catalog2.Scheduled

data class LiveChannelPlaybackContent(
    override val channel: LiveChannel,
    val program: Scheduled.Live?
) : ChannelPlaybackContent {
    /**
     * The channel's path serves as the content id, and the program plays no part in it.
     */
    override val contentId: String
        get() = channel.path
}
