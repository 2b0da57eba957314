/*
 * Describes a GraphQL query with no variables that fetches every brand having a livestream of type
 * LINEAR, EVENT or ON_DEMAND, with visibility ALL, and expands each brand through ChannelFragment.
 * The query text sits in the companion so it can be read without an instance. The adapter from
 * BrandsAdapter2.obj() parses the response into Data, whose nested classes mirror the selected
 * fields.
 */
package app.lorberio

import app.data.adapter.BrandsAdapter2
import app.graphql.response.ChannelFragment
import apollo.api.Adapter
import apollo.api.CustomScalarAdapters
import apollo.api.j1_2 as Query
import tb.g_2 as JsonWriter
import apollo.obj

class GetChannelsQuery : Query<GetChannelsQuery.Data> {
    override fun adapter(): Adapter<Data> = BrandsAdapter2.obj()

    override fun document(): String = Companion.document()

    /**
     * With no variables there is nothing to tell instances apart, so any two GetChannelsQuery
     * objects are equal; the check matches the exact runtime class rather than using is.
     */
    override fun equals(other: Any?): Boolean = other != null && other::class == GetChannelsQuery::class

    /**
     * A constant hash keeps hashCode consistent with equals treating every instance as equal.
     */
    override fun hashCode(): Int = GetChannelsQuery::class.hashCode()

    override fun name(): String = "GetChannels"

    override fun id(): String = "aa4384f08fe37c7a7aaa22b95d4d57b014769a2c3a65d59d05141429ead37790"

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: kotlin.Boolean
    ) {
        // This query has no variables to write.
    }

    /**
     * Each brand element keeps the returned __typename alongside the fields that ChannelFragment
     * selects.
     */
    data class Brand(
        val __typename: String,
        val channelFragment: ChannelFragment
    ) {
    }

    /**
     * The list and each of its elements are nullable, so a missing list and a missing single entry
     * are both possible.
     */
    data class Data(
        val brands: List<Brand?>?
    ) : Query.Data {
    }

    companion object {
        fun document(): String = "query GetChannels { brands(hasLivestream: true, filterLivestreamsTypes: [LINEAR,EVENT,ON_DEMAND], visibilityFilter: ALL) { __typename ...ChannelFragment } }  fragment _AccentColorFragment on Image { vibrantColor: accentColor(type: VIBRANT) darkVibrantColor: accentColor(type: DARK_VIBRANT) }  fragment _LivestreamFragment on Livestream { id title quality agofCode title logo { __typename url ..._AccentColorFragment } }  fragment ChannelFragment on Brand { id brandCode title livestreams { __typename ..._LivestreamFragment type liveStreamGroups } logo { __typename url ..._AccentColorFragment } markings path }"
    }
}
