/*
 * Fetches the whole channel program guide in one GraphQL query and turns each brand into a live or
 * on-demand channel timeline. fetch builds the query from the request, drops null brands and
 * passes the rest to toBrandEntries. Its list then goes through requireNonEmpty.
 */
package app.epg.remote

import app.catalog2.LiveChannel
import app.catalog2.OnDemandChannel
import app.lorberio.ChannelProgramGuideQuery
import app.graphql.mapper.CreditMapper
import app.livetv.LorbeRioEntry
import app.livetv.LiveChannelTimeline
import app.livetv.LiveProgramTimeline
import app.livetv.OnDemandChannelTimeline
import app.livetv.OnDemandProgramTimeline
import com.apollographql.apollo3.api.Optional
import network.apollo.ApolloExecutor
import app.result.Result2

class RemoteProgramGuideSource(
    private val client: ApolloExecutor, private val timelineMapper: ProgramGrouper,
                         private val channelMapper: CreditMapper) :
ChannelProgramGuideSource {

    override suspend fun fetch(request: ChannelProgramGuideRemoteRequest):
    Result2<List<LorbeRioEntry>> {
        // A null brands list reaches requireNonEmpty as null. If every brand is skipped, it
        // receives an empty list.
        return client.execute(call = {
            it.query(ChannelProgramGuideQuery(first = request.limit, fromTime = Optional.presentIfNotNull(request.from)))
        }, transform = { data: ChannelProgramGuideQuery.Data ->
            (data.brands
                ?.filterNotNull()
                ?.let { toBrandEntries(it) }).requireNonEmpty()!!
        })
    }

    /**
     * Uses only each brand's first livestream. Brands whose channel is missing, or neither live
     * nor on demand, add nothing, and the output keeps the brands' order.
     */
    private fun toBrandEntries(brands: List<ChannelProgramGuideQuery.Brand2>):
    List<LorbeRioEntry> = buildList {
        brands.forEach { brand ->
            val livestream = brand.livestreams?.firstOrNull()
            val channel = livestream?.brand?.channelFragment?.let(channelMapper::mapCredit)
            // If the grouped timeline's kind differs from the channel's, the as? casts store a
            // null timeline for that channel.
            val program = timelineMapper.mapEvents(livestream?.epgEvents.orEmpty().mapNotNull {
                it?.epgEventFragment })

            when (channel) {
                is LiveChannel -> add(LiveChannelTimeline(channel,
                                                     program as? LiveProgramTimeline))

                is OnDemandChannel -> add(OnDemandChannelTimeline(channel,
                                                                  program as? OnDemandProgramTimeline))

                else -> Unit
            }
        }
    }
}
