/*
 * Loads discovery content for the last selected channel by requesting its program timeline and
 * turning it into a current program and an optional upcoming one. If loading fails and the stored
 * selection is resettable, load resets the store, tries once more and reports a recovered failure
 * when that second try succeeds. loadContent reads the store each time it runs, so the second try
 * uses whatever channel the reset leaves selected.
 */
package app.livechannel

import app.favorites2.FavoriteChannelsContentHost
import app.livetv.ChannelTimelineRequest
import app.livetv.LiveChannelTimeline
import app.livetv.OnDemandChannelTimeline
import app.livetv.TimelineSource
import app.nonfatal.NonFatalReportSink
import app.result.Result2
import cast.request.LiveChannelPlaybackContent
import cast.request.OnDemandChannelPlaybackContent

internal class LiveDiscoveryContentLoader(
    private val getChannelProgramTimelineUseCase: TimelineSource,
    private val lastSelectedChannelStore: FavoriteChannelsContentHost,
    private val reporter: NonFatalReportSink,
) : LiveDiscoveryContentSource {
    override suspend fun load(): Result2<LiveDiscoveryContent> {
        // Read before any reset, so the report can name both the channel that failed and the one
        // that loaded.
        val previousChannelId = lastSelectedChannelStore.lastSelectedChannel.channelId
        return loadContent().let { result ->
            when {
                // Successes pass straight through, and so do failures whose selection cannot be
                // reset; only a failure with a resettable selection leads to the second try.
                !result.isFailure || !lastSelectedChannelStore.lastSelectedChannel.isResettable -> result
                else -> {
                    // Reset the stored channel and retry once
                    lastSelectedChannelStore.reset()
                    // If the second try also fails, its result is returned without a report and no
                    // further attempt is made.
                    loadContent().also { retryResult ->
                        if (retryResult.isSuccess) {
                            reporter.report(
                                RecoveredChannelFailure(
                                    previousChannelId,
                                    lastSelectedChannelStore.lastSelectedChannel.channelId,
                                    result.error?.cause,
                                ),
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Asks for at most 3 timeline entries for the stored channel. When the timeline is missing,
     * checkNotNull throws inside the mapCatching block.
     */
    private suspend fun loadContent() =
        getChannelProgramTimelineUseCase.loadTimelines(
            ChannelTimelineRequest(
                channelId = lastSelectedChannelStore.lastSelectedChannel.channelId,
                limit = 3,
            ),
        ).mapCatching { timeline ->
            when (timeline) {
                is LiveChannelTimeline -> {
                    val programTimeline = checkNotNull(timeline.timeline) { "Timeline not available" }
                    val program = programTimeline.current
                    LiveDiscoveryContent(
                        playbackContent = LiveChannelPlaybackContent(timeline.channel, programTimeline.current),
                        program = program,
                        upcoming = programTimeline.upcoming.firstOrNull(),
                    )
                }

                is OnDemandChannelTimeline -> {
                    val programTimeline = checkNotNull(timeline.timeline) { "Timeline not available" }
                    val programs = listOf(programTimeline.current) + programTimeline.upcoming
                    // Picks the program whose linkPath matches the stored odcVideoId and falls
                    // back to the current program when none matches.
                    val current = programs.find { it.linkPath == lastSelectedChannelStore.lastSelectedChannel.odcVideoId }
                        ?: programTimeline.current
                    // With programs [A, B, C], a match on B gives index 1 and C as upcoming, while
                    // a match on C gives null from getOrNull.
                    val index = programs.indexOf(current)
                    LiveDiscoveryContent(
                        playbackContent = OnDemandChannelPlaybackContent(timeline.channel, current, 0L),
                        program = current,
                        upcoming = if (index != -1) programs.getOrNull(index + 1) else null,
                    )
                }
            }
        }
}
