/*
 * Describes a fixed query that takes no variables. Its text comes from the companion's document(),
 * and its result is read through the imported page adapter into a nested Data tree: Data holds an
 * optional Page, whose landing-page blocks hold grids of assets, each with an optional
 * BrandFragment. Because there are no variables, serializeVariables writes nothing and all
 * instances compare equal.
 */
package app.channel

import app.graphql.response.BrandFragment
import landenex.PageAdapter as ChannelCollectionQueryDataAdapter
import apollo.api.a_2
import apollo.api.d
import apollo.api.d1_2
import apollo.api.e0_2
import apollo.api.j1_2
import tb.g_2

/**
 * Represents a query to retrieve channels
 */
class ChannelCollectionQuery : j1_2<ChannelCollectionQuery.Data> {

    override fun a(): String = "2781327eeff016197f5066ed1661d5c649a22e2917172f58d4dd2ba7c4afd8f6"

    override fun adapter(): a_2<Data> = ChannelCollectionQueryDataAdapter.d()

    override fun b(): String = Companion.document()

    /**
     * Any two instances are interchangeable because the query has no variables; hashCode stays
     * consistent with this by hashing the class alone.
     */
    override fun equals(other: Any?) = other != null && other::class.java == ChannelCollectionQuery::class.java

    override fun hashCode(): Int = ChannelCollectionQuery::class.hashCode()

    override fun name() = "ChannelCollectionQuery"

    override fun serializeVariables(
        writer: g_2,
        customScalarAdapters: e0_2,
        withDefaultValues: Boolean
    ) {
        // The query has no variables.
    }

    data class Data(
        val page: Page?
    ) : d1_2.a_2

    data class Page(
        val __typename: String,
        val onLandingPage: OnLandingPage?
    )

    data class OnLandingPage(
        val blocks: List<Block?>
    )

    data class Block(
        val __typename: String,
        val onGrid: OnGrid?
    )

    data class OnGrid(
        val assets: List<Asset?>
    )

    data class Asset(
        val __typename: String,
        val brandFragment: BrandFragment?
    )

    companion object {
        fun document(): String {
            // The path and fields in this text must stay in step with the nested data classes that
            // the adapter fills.
            return "query ChannelCollectionQuery { page(path: \"/pelvetec\") { __typename ... on LandingPage { blocks { __typename ... on Grid { assets { __typename ...BrandFragment } } } } } }  fragment _AccentColorFragment on Image { vibrantColor: accentColor(type: VIBRANT) darkVibrantColor: accentColor(type: DARK_VIBRANT) }  fragment BrandFragment on Brand { id brandCode title logo { __typename url ..._AccentColorFragment } path }"
        }
    }
}
