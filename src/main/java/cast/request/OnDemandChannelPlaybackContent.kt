package cast.request

import app.catalog2.OnDemandChannel2
import app.catalog2.Scheduled

/**
 * contentId comes from the program while assetId is the channel id, so the two differ.
 */
data class OnDemandChannelPlaybackContent(
    override val channel: OnDemandChannel2,
    val program: Scheduled.OnDemand,
    val initialPositionMillis: Long
) : ChannelPlaybackContent {
    override val contentId: String
        get() = program.contentId
}
