/*
 * Describes one GraphQL operation that asks the server for up to channelCount live streams
 * matching a filter and maps the reply onto the nested data classes below. ChannelVariablesAdapter
 * writes the two constructor values as variables, and the result is read through
 * LiveStreamsAdapter into Data. Equality and hashing use the same two values, so two queries built
 * with the same count and filter compare equal.
 */
package app.graphql.query

import app.graphql.LiveStreamFilter
import app.graphql.LiveStreamGroup
import app.graphql.BrandMarking
import app.graphql.VideoQuality
import app.graphql.adapter.ChannelVariablesAdapter
import app.graphql.adapter.LiveStreamsAdapter
import java.io.IOException
import apollo.api.d1_2
import apollo.api.j1_2

class GetEpgLivestreamsQuery(
    val channelCount: Int,
    val liveStreamFilter: LiveStreamFilter,
) : j1_2<GetEpgLivestreamsQuery.Data> {
    // query document
    override fun b(): String = DOCUMENT
    override fun name(): String = "getEpgLivestreams"
    // hash identifying this operation
    override fun a(): String = "e5811fcbd71ad807cb71378514889a74a9424cfd0f2c5b6a6d82e7bf7637fe5f"

    @Throws(IOException::class)
    override fun serializeVariables(
        writer: tb.g_2,
        customScalarAdapters: pb.e0_2,
        withDefaultValues: Boolean
    ) {
        // The adapter receives the whole query object, and the caller's withDefaultValues flag is
        // passed on unchanged.
        ChannelVariablesAdapter.writeVariables(writer, this, customScalarAdapters, withDefaultValues)
    }

    override fun adapter(): pb.a_2<Data> = pb.b_2.d(LiveStreamsAdapter, false, 1, null)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GetEpgLivestreamsQuery) return false
        if (channelCount != other.channelCount) return false
        return liveStreamFilter == other.liveStreamFilter
    }

    override fun hashCode(): Int {
        // Mixes the same two fields that equals compares, so equal queries hash alike; for
        // example, channelCount 3 with a filter hash of 10 gives 3 * 31 + 10 = 103.
        return channelCount * 31 + liveStreamFilter.hashCode()
    }

    override fun toString(): String = "GetEpgLivestreamsQuery(channelCount=$channelCount, liveStreamFilter=$liveStreamFilter)"

    companion object {
        /**
         * The getter rebuilds the string on each read. channelCount is sent as the `first`
         * argument, and the AIT field is aliased to ait so that it lines up with ExternalIds.ait.
         */
        val DOCUMENT: String
            get() = "query getEpgLivestreams(\$channelCount: Int!, \$liveStreamFilter: LiveStreamFilter!) { liveStreams(first: \$channelCount, liveStreamFilter: \$liveStreamFilter) { id brand { path } markings title agofCode quality eventStream gracenoteId liveStreamGroups logo { accentColor url } externalIds { ait: AIT onId tsId svcId } } }"
    }

    /**
     * The list can be null, and so can each element in it, so callers have to check both levels.
     */
    data class Data(val liveStreams: List<LiveStream?>?,) : d1_2.a_2

    /**
     * Only title and logo are declared non-null, and Logo's two fields are also non-null; every
     * other field may be absent.
     */
    data class LiveStream(
        val streamId: String,
        val brand: Brand?,
        val markings: List<BrandMarking?>?,
        val title: String,
        val agofCode: String?,
        val quality: VideoQuality?,
        val eventStream: Boolean?,
        val gracenoteId: String?,
        val liveStreamGroups: List<LiveStreamGroup>?,
        val logo: Logo,
        val externalIds: ExternalIds?,
    )

    data class Logo(
        val accentColor: String,
        val url: String,
    )

    data class Brand(val path: String?,)

    data class ExternalIds(
        val ait: String?,
        val onId: String?,
        val tsId: String?,
        val svcId: String?,
    )
}
