/*
 * Loads a channel timeline from the remote program guide repository.
 */
package app.livetv

import app.epg.remote.ProgramGuideRepository
import app.result.Result2
import kotlin.math.max

class RemoteTimelineSource(private val remoteSource: ProgramGuideRepository) : TimelineSource {

    override suspend fun loadTimelines(request: ChannelTimelineRequest): Result2<LorbeRioEntry> {
        // The limit is raised to at least 1, so 0 or -3 becomes 1, while larger limits pass
        // through unchanged.
        return remoteSource.fetchTimeline(request.copy(limit = max(1, request.limit)))
    }
}
