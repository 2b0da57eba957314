package app.livetv

import app.catalog2.OnDemandChannel

/**
 * The on-demand counterpart of [LiveChannelTimeline]: an on-demand channel with its programme timeline, null
 * where none was found.
 */
data class OnDemandChannelTimeline(
    override val channel: OnDemandChannel,
    override val timeline: OnDemandProgramTimeline?
) : LorbeRioEntry
