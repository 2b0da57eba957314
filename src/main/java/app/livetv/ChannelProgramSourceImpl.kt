/*
 * Loads a channel's program from the remote program guide repository at the current time. The time
 * is read from the time provider on each call.
 */
package app.livetv

import app.epg.remote.ProgramGuideRepository
import app.result.Result2
import p20.TimeProvider

class ChannelProgramSourceImpl(private val remoteSource: ProgramGuideRepository,
                               private val timeProvider: TimeProvider): ChannelProgramSource {
    override suspend fun loadChannelProgram(channelId: String): Result2<ProgramKeyed> {
        return remoteSource.fetchCurrentProgram(channelId, timeProvider.nowMillis())
    }
}
