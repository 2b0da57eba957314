package app.livetv

import app.catalog2.Scheduled

/** A channel's current programme and the ones that follow it, all of one kind. */
interface ProgramTimeline {
    val current: Scheduled
    val upcoming: List<Scheduled>
}
