package app.livetv

import app.catalog2.Scheduled

/** The on-demand counterpart of [LiveProgramTimeline]: one current programme, upcoming may be empty. */
data class OnDemandProgramTimeline(
    override val current: Scheduled.OnDemand,
    override val upcoming: List<Scheduled.OnDemand>
) : ProgramTimeline
