/*
 * Turns a ProgramQuery into a remote program request and fetches the matching programs from the
 * remote guide repository. NowPlaying is pinned to the moment of the call, while Next passes on
 * the query's own from and to range.
 */
package app.livetv

import app.epg.remote.ChannelProgramRemoteRequest
import app.epg.remote.ProgramGuideRepository
import p20.TimeProvider

class TimeAwareProgramSource(
    private val remoteSource: ProgramGuideRepository,
    private val timeProvider: TimeProvider
): ProgramListSource {


    private fun toRemoteRequest(request: ProgramQuery): ChannelProgramRemoteRequest {

        return when (request) {
            is ProgramQuery.NowPlaying -> {
                // The time is read once so both bounds hold the same instant, which gives a
                // zero-length range at the current time.
                val now = timeProvider.currentTime
                ChannelProgramRemoteRequest(
                    now,
                    now,
                    request.limit,
                    request.genres,
                    false
                )
            }
            is ProgramQuery.Next -> ChannelProgramRemoteRequest(
                request.from,
                request.to,
                request.limit,
                request.genres,
                true
            )
        }
    }

    override suspend fun loadPrograms(request: ProgramQuery): Result<List<ProgramKeyed>> {
        return remoteSource.fetchPrograms(toRemoteRequest(request))
    }
}
