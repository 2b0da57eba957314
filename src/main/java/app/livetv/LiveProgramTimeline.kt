/*
 * A live timeline: the current live program followed by the upcoming ones.
 */
package app.livetv

import app.catalog2.Scheduled

data class LiveProgramTimeline(
    override val current: Scheduled.Live,
    override val upcoming: List<Scheduled.Live>
) : ProgramTimeline
