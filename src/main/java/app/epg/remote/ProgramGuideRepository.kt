/*
 * Loads EPG data through ApolloExecutor GraphQL queries and turns the responses into
 * channel-program and channel-timeline models. Each fetch sends a query, then maps the fragments
 * with the injected mappers inside the executor's transform step. That step pairs a channel with a
 * program or a timeline of the same kind. fetchPrograms and fetchCurrentProgram send query errors
 * to the report sink; fetchTimeline returns its result unreported. No state is kept between calls.
 */
package app.epg.remote

import app.nonfatal.NonFatalReport
import app.nonfatal.NonFatalReportSink
import app.graphql.mapper.CreditMapper
import app.catalog2.Channel2
import app.catalog2.LiveChannel
import app.catalog2.OnDemandChannel
import app.catalog2.Scheduled
import app.lorberio.ChannelProgramsQuery
import app.lorberio.GetEpgEventsV2Query
import app.livetv.LorbeRioEntry
import app.livetv.ChannelTimelineRequest
import app.livetv.LiveChannelProgram
import app.livetv.LiveChannelTimeline
import app.livetv.LiveProgramTimeline
import app.livetv.OnDemandChannelProgram
import app.livetv.OnDemandChannelTimeline
import app.livetv.OnDemandProgramTimeline
import app.livetv.ProgramKeyed
import com.apollographql.apollo3.api.Optional
import de.ixviren.foundation.result.JoynError
import de.ixviren.networking.joynerror.NetworkingJoynError
import network.apollo.ApolloExecutor
import app.result.Result2

class ProgramGuideRepository(
    private val client: ApolloExecutor,
    private val programMapper: ProgramMapper,
    private val timelineMapper: ProgramGrouper,
    private val channelMapper: CreditMapper,
    private val errorReporter: NonFatalReportSink
) {
    /**
     * Pairs a channel with a program only when both are live or both are on demand. A LiveChannel
     * with a Scheduled.OnDemand program, or any null input, gives null.
     */
    private fun mapChannelProgram(channel: Channel2?, program: Scheduled?): ProgramKeyed? {
        return when {
            channel is LiveChannel && program is Scheduled.Live ->
                LiveChannelProgram(channel, program)
            channel is OnDemandChannel && program is Scheduled.OnDemand ->
                OnDemandChannelProgram(channel, program)
            else -> {
                null
            }
        }
    }

    suspend fun fetchPrograms(request: ChannelProgramRemoteRequest): Result<List<ProgramKeyed>> {
        // Times are sent as epoch milliseconds. An empty genre list is sent as absent, so the
        // genre argument is left out, while excludeCurrentEvents is always sent.
        val result =
            client.execute(call = {
                it.query(
                    GetEpgEventsV2Query(
                        request.limit,
                        request.from.toEpochMilli(),
                        request.to.toEpochMilli(),
                        if (request.genres.isEmpty()) Optional.absent()
                        else Optional.present(request.genres),
                        Optional.present(request.excludeCurrentEvents)
                    )
                )
            }, transform = { data: GetEpgEventsV2Query.Data ->
                val response = data.epgEventsV2?.items?.filterNotNull().orEmpty()
                response.map { item ->
                    val program = programMapper.map(item.epgEvent2Fragment)

                    // The channel comes from the item's livestream brand. Any missing link in that
                    // chain leaves the channel null, so the pairing below yields null.
                    val channel = item.livestream?.brand?.channelFragment?.let {
                        channelMapper.mapCredit(it)
                    }

                    // Each unmatched item is reported as minor with no cause and then dropped by
                    // filterNotNull. The returned list can therefore be shorter than the response
                    // items.
                    mapChannelProgram(channel, program).also {
                        if (it == null) {
                            errorReporter.report(MissingGuideDataException(null))
                        }
                    }
                }.filterNotNull()
            })

        // A NoData error is reported as minor missing data; any other error is reported as an
        // important query failure.
        result.error?.let { error ->
            val throwable = if (error is NetworkingJoynError.NoData) {
                MissingGuideDataException(error)
            } else {
                GuideQueryException(error)
            }
            errorReporter.report(throwable)
        }

        return result.toResult()
    }

    private class MissingGuideDataException(cause: JoynError?) :
        NonFatalReport.MinorReport("Missing program or channel data for EPGV2 Query", cause?.cause)

    private class GuideQueryException(cause: JoynError) :
        NonFatalReport.ImportantReport("Error executing query", cause.cause)

    /**
     * Fetches one channel's events from the optional start time and groups them into a timeline.
     * Errors here are returned without being reported.
     */
    suspend fun fetchTimeline(request: ChannelTimelineRequest): Result2<LorbeRioEntry> {
        return client.execute(call = {
            it.query(ChannelProgramsQuery(channelId = request.channelId,
                                       first = request.limit,
                                       fromTime = request.from?.let { Optional.present(it.toEpochMilli()) }
                                           ?: Optional.absent()))
        }, transform = { data: ChannelProgramsQuery.Data ->
            val brand = data.brand ?: error("Timeline is null after mapping")
            val channel = brand.channelFragment.let {
                channelMapper.mapCredit(it)
            }
            val program = timelineMapper.mapEvents(brand.livestream?.epgEvents.orEmpty().mapNotNull {
                it?.epgEventFragment
            })

            when (channel) {
                is LiveChannel ->
                    LiveChannelTimeline(channel, program as? LiveProgramTimeline)
                is OnDemandChannel ->
                    OnDemandChannelTimeline(channel, program as? OnDemandProgramTimeline)
                else -> error("Timeline is null after mapping")
            }
        })
    }

    /**
     * Loads only the first event from the given time and pairs it with the channel. A null brand
     * or a kind mismatch makes the transform step throw.
     */
    suspend fun fetchCurrentProgram(channelId: String, from: Long): Result2<ProgramKeyed> {
        val result = client.execute(call = {
            it.query(ChannelProgramsQuery(channelId = channelId,
                                       first = 1,
                                       fromTime = Optional.presentIfNotNull(from)))
        }, transform = { data: ChannelProgramsQuery.Data ->
            val brand = data.brand ?: error("EpgV1 Query returned no brand")
            val channel = brand.channelFragment.let {
                channelMapper.mapCredit(it)
            }
            val program = brand.livestream?.epgEvents?.firstOrNull()?.epgEventFragment?.let {
                programMapper.map(it)
            }

            mapChannelProgram(channel, program) ?: error("Channel or Program is null after mapping!")
        })
        // Query errors are reported as important, then the unchanged Result2 is returned.
        result.error?.let {
            errorReporter.report(EpgQueryException(it))
        }
        return result
    }

    private class EpgQueryException(cause: JoynError) :
        NonFatalReport.ImportantReport("Error executing query", cause.cause)

    /**
     * Success keeps the value. Failure becomes a Kotlin failure that holds the JoynError's cause
     * throwable.
     */
    private fun <T> Result2<out T>.toResult(): Result<T> = fold({ Result.success(it) }, { Result.failure(it.cause) })
}
