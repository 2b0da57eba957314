/*
 * Content for a scheduled program on an on-demand channel, plus a start offset in milliseconds;
 * its content id is the program's link path, not the channel's.
 */
package cast.request

import app.catalog2.OnDemandChannel
import app.catalog2.Scheduled

data class OnDemandChannelPlaybackContent(
    override val channel: OnDemandChannel,
    val program: Scheduled.OnDemand,
    val initialPositionMillis: Long
) : ChannelPlaybackContent {
    override val contentId: String
        get() = program.linkPath
}
