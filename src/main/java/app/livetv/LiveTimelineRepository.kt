/*
 * Builds the channel program guide by asking the remote guide source for channel timelines. If
 * that fails, it falls back to all live channels from the channel repository, with no timelines.
 * Either list goes through buildTimelines, which drops event channels that lack a timeline and
 * splits the rest into sports, public and favorites lists. Favorites cost one more repository
 * request on every build.
 */
package app.livetv

import app.catalog2.Channel2
import app.catalog2.LiveChannel
import app.epg.remote.ChannelProgramGuideRemoteRequest
import app.epg.remote.ChannelProgramGuideSource
import app.epg.remote.EmptyEpgException
import app.favorites.ChannelRepository
import app.favorites.ChannelRequest
import app.favorites.ChannelResult as ChannelResult2
import de.ixviren.foundation.result.JoynError
import result.Result2

class LiveTimelineRepository(
    private val repository: ChannelRepository,
    private val remoteDataSource: ChannelProgramGuideSource
) : ProgramGuideSource {

    private suspend fun buildTimelines(timelines: List<LorbeRioEntry>) : ChannelProgramGuide {

        // Every sublist is taken from the filtered list, so an event channel dropped here never
        // appears under sports, public or favorites.
        val filteredTimelines = dropEmptyTimelines(timelines)

        val sports = selectSportsTimelines(filteredTimelines)
        val public = selectPublicTimelines(filteredTimelines)
        val channelTimelines = filterChannelTimelines(filteredTimelines)

        return ChannelProgramGuide(
            all = filteredTimelines,
            sports = sports,
            public = public,
            favorites = channelTimelines
        )
    }

    private suspend fun fetchLivePrograms() : Result2<ChannelProgramGuide> {

        val channelResult = repository.requestChannels(ChannelRequest.AllChannels)

        if (channelResult !is ChannelResult2.SuccessResult) {
            return Result2.failure(JoynError.EmptyContent(EmptyEpgException()))
        }

        // Only LiveChannel entries are kept, each with a null timeline, so dropEmptyTimelines then
        // removes every event channel from this fallback guide.
        return channelResult.channels
            .filterIsInstance<LiveChannel>()
            .map{LiveChannelTimeline(it, null)}
            .let { buildTimelines(it) }
            .let { Result2.success(it) }
    }

    private suspend fun filterChannelTimelines(timelines: List<LorbeRioEntry>) : List<LorbeRioEntry> {

        val request = ChannelRequest.FavoritesRequest

        // If the favorites request fails, the favorites list is empty and the rest of the guide is
        // still returned.
        return when (val result = repository.requestChannels(request)) {
            is ChannelResult2.SuccessResult -> {
                val favIds = result.channels.map { it.id }.toSet()
                val timelineById = timelines.associateBy { it.channel.id }
                // The output follows the favorites order, since toSet keeps insertion order.
                // Favorites with no timeline are skipped, and if two timelines share a channel id,
                // the later one wins.
                favIds.mapNotNull { timelineById[it] }
            }
            else -> {
                emptyList()
            }
        }
    }

    private fun selectPublicTimelines(timelines: List<LorbeRioEntry>): List<LorbeRioEntry> {
        return timelines.filter {
            it.channel.categories.contains(Channel2.Category.PUBLIC_VALUE)
        }
    }

    private fun selectSportsTimelines(timelines: List<LorbeRioEntry>): List<LorbeRioEntry> {

        return timelines.filter {
            it.channel.categories.contains(Channel2.Category.SPORTS)
        }
    }

    private fun dropEmptyTimelines(timelines: List<LorbeRioEntry>) : List<LorbeRioEntry> {
        return timelines.filter {
            if (it is LiveChannelTimeline) {
                // Only an event channel without a timeline is dropped; a regular channel stays
                // even when its timeline is null.
                !it.channel.isEventChannel || it.timeline != null
            } else {
                true
            }
        }
    }

    override suspend fun fetch(request: ChannelProgramGuideRequest): Result2<ChannelProgramGuide> {

        // Asks for one more program than upcomingPrograms; for example, 3 upcoming gives a limit
        // of 4.
        val lim = request.upcomingPrograms + 1
        // Now is sent as a null start, and From is sent as epoch milliseconds.
        val st : Long? = when(val st = request.starting) {
            ChannelProgramGuideRequest.GuideStart.Now -> null
            is ChannelProgramGuideRequest.GuideStart.From -> st.instant.toEpochMilli()
        }

        val localRequest = ChannelProgramGuideRemoteRequest(lim, st)

        val remoteResult = remoteDataSource.fetch(localRequest)

        val orFallback = when (val error = remoteResult.error) {
            null -> Result2.success(buildTimelines(remoteResult.value))
            else -> Result2.failure(error)
        }

        // Any remote error is discarded here and replaced by the fallback result, which can fail
        // on its own.
        return if (orFallback.error != null) {
            fetchLivePrograms()
        } else {
            orFallback
        }
    }
}
