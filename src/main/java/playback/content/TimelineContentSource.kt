/*
 * Supplies playback content for a channel. Neighbouring content comes from a one-entry timeline
 * request placed a minute outside the current program. A channel's own content comes from its
 * current program, with the channel list as a fallback. Live content may lack a program; on-demand
 * content must have one.
 */
package playback.content

import app.catalog2.LiveChannel
import app.favorites.ChannelRepository
import app.favorites.ChannelRequest
import app.favorites.ChannelResult
import app.livetv.ChannelProgramSource
import app.livetv.ChannelTimelineRequest
import app.livetv.LiveChannelProgram
import app.livetv.LiveChannelTimeline
import app.livetv.OnDemandChannelProgram
import app.livetv.OnDemandChannelTimeline
import app.livetv.TimelineSource
import app.result.Result2
import cast.request.ChannelPlaybackContent
import cast.request.LiveChannelPlaybackContent
import cast.request.OnDemandChannelPlaybackContent
import de.ixviren.foundation.result.JoynError

internal class TimelineContentSource(
    private val getChannelProgramTimelineUseCase: TimelineSource,
    private val getCurrentProgramUseCase: ChannelProgramSource,
    private val channelRepository: ChannelRepository
): ContentSource {

    override suspend fun loadPreviousContent(
        currentContent: ChannelPlaybackContent
    ): Result2<ChannelPlaybackContent> {
        // Live content sends no time. On-demand content uses one minute before the current
        // program's start time, a time before the current program begins.
        val after = when(currentContent) {
            is LiveChannelPlaybackContent -> null
            is OnDemandChannelPlaybackContent -> currentContent.program.startTime.minusSeconds(60)
        }

        // With limit 1, only one timeline entry is requested; for on-demand content starting
        // 20:00:00, from is 19:59:00, while for live content from stays null.
        val request = ChannelTimelineRequest(
            channelId = currentContent.channel.id,
            limit = 1,
            from = after
        )

        return fetchContent(request)
    }

    override suspend fun loadNextContent(
        currentContent: ChannelPlaybackContent
    ): Result2<ChannelPlaybackContent> {
        // Live content without a program fails here with EmptyContent before any request is made;
        // on-demand content always has a program.
        val before = when(currentContent) {
            is LiveChannelPlaybackContent -> currentContent.program?.endTime
                ?: return Result2.failure(JoynError.EmptyContent(IllegalStateException("Missing current program metadata")))

            is OnDemandChannelPlaybackContent -> currentContent.program.endTime
        }

        // One minute past the end lands after the current program: an end of 21:00:00 asks from
        // 21:01:00.
        val request = ChannelTimelineRequest(
            channelId = currentContent.channel.id,
            limit = 1,
            from = before.plusSeconds(60)
        )

        return fetchContent(request)
    }

    override suspend fun loadChannelContent(channelId: String): Result2<ChannelPlaybackContent> {

        // Tries the current program first; on-demand content built here always starts at position
        // 0.
        val result = getCurrentProgramUseCase.loadChannelProgram(channelId).flatMap { channelProgram ->
            Result2.success(when(channelProgram) {
                is LiveChannelProgram -> LiveChannelPlaybackContent(channelProgram.channel, channelProgram.program)
                is OnDemandChannelProgram -> OnDemandChannelPlaybackContent(channelProgram.channel, channelProgram.program, initialPositionMillis = 0L)
            })
        }

        // Success returns at once, so the channel list is requested only after a failure.
        if (result.isSuccess) {
            return result
        }

        // fall back to the channel list: only a live channel can be played without its current program
        val channelsResult = channelRepository.requestChannels(ChannelRequest.AllChannels)
        // Any other channel-list outcome, an unknown id, or a non-live channel falls through to
        // the original failure.
        if (channelsResult is ChannelResult.SuccessResult) {
            val channel = channelsResult.channels.find { it.id == channelId }
            if (channel is LiveChannel) {
                return Result2.success(LiveChannelPlaybackContent(channel, null))
            }
        }
        // The error reported is the program lookup's, not the channel list's; a failed Result2 is
        // expected to carry one.
        return Result2.failure(result.error!!)
    }

    /**
     * Maps the fetched timeline to content; a live timeline with no current entry gives content
     * without a program, while an on-demand one throws through error().
     */
    private suspend fun fetchContent(request: ChannelTimelineRequest): Result2<ChannelPlaybackContent> {
        return getChannelProgramTimelineUseCase.loadTimelines(request).flatMap { timeline ->
            try {
                Result2.success(when (timeline) {
                    is LiveChannelTimeline -> LiveChannelPlaybackContent(
                        channel = timeline.channel,
                        program = timeline.timeline?.current
                    )

                    is OnDemandChannelTimeline -> OnDemandChannelPlaybackContent(
                        channel = timeline.channel,
                        program = timeline.timeline?.current
                            ?: error("Timeline or content not available"),
                        initialPositionMillis = 0
                    )
                })
            } catch(e: Throwable) {
                // Any throwable from the mapping, including the error() above, becomes
                // MappingError, so callers see a failed Result2.
                Result2.failure(JoynError.MappingError(e))
            }
        }
    }
}

/** Hands a success on to [transform]; a failure stays as it is. */
private inline fun <V, R> Result2<V>.flatMap(transform: (V) -> Result2<R>): Result2<R> =
    fold(transform) { Result2.failure(it) }
