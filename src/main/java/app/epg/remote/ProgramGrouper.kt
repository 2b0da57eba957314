/*
 * Turns EPG event fragments into one program timeline. mapEvents runs each fragment through
 * ProgramMapper, drops the ones that map to null, and passes the survivors in their original order
 * to groupPrograms. groupPrograms picks a live or an on-demand timeline from the first entry's
 * kind.
 */
package app.epg.remote

import app.catalog2.Scheduled
import app.epg.EpgEventFragment
import app.livetv.LiveProgramTimeline
import app.livetv.OnDemandProgramTimeline
import app.livetv.ProgramTimeline

/**
 * Groups a list of programs into a [ProgramTimeline].
 *
 * The first program becomes the current one, the following programs of the
 * same kind become the upcoming ones.
 */
class ProgramGrouper(private val programMapper: ProgramMapper) {

    private fun groupPrograms(programs: List<Scheduled>): ProgramTimeline? {
        // An empty list yields null rather than an empty timeline, and so does a list where every
        // event failed to map.
        if (programs.isEmpty()) return null

        val first = programs.first()
        val rest = if (programs.size > 1) programs.subList(1, programs.size).toList() else emptyList()

        return when (first) {
            is Scheduled.Live -> {
                // Entries of the other kind are skipped, not treated as the end of the run: [Live
                // A, OnDemand B, Live C] gives current A and upcoming [C].
                val upcomingLive = rest.filterIsInstance<Scheduled.Live>()
                LiveProgramTimeline(
                    first,
                    upcomingLive
                )
            }

            is Scheduled.OnDemand -> {
                val upcomingVod = rest.filterIsInstance<Scheduled.OnDemand>()
                OnDemandProgramTimeline(
                    current = first,
                    upcoming = upcomingVod
                )
            }
        }
    }

    /**
     * Events that ProgramMapper cannot map are dropped before grouping, so the timeline's first
     * entry is the first event that mapped.
     */
    fun mapEvents(events: List<EpgEventFragment>): ProgramTimeline? {
        val scheduleds = events.map { programMapper.map(it) }.filterNotNull()
        return groupPrograms(scheduleds)
    }
}
