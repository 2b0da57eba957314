/*
 * Builds the GraphQL query that loads one block by id with its headline and at most itemsCount
 * assets, keeping fields only for assets that are brands. The query text comes from document(),
 * variables are written by ItemIdWriter2, and responses are parsed by the adapter from
 * BlockDataAdapter2 into the nested Data, Block, Asset and OnBrand classes, whose shape follows
 * the selection set.
 */
package app.blocks

import app.graphql.adapters2.BlockDataAdapter2
import app.graphql.adapters2.ItemIdWriter2
import app.graphql.response.BrandFragment
import java.io.IOException
import apollo.api.a_2
import apollo.api.d
import apollo.api.d1_2
import apollo.api.e0_2
import apollo.api.j1_2
import tb.g_2

data class ChannelBlockQuery(
    val id: String,
    val itemsCount: Int,
) : j1_2<ChannelBlockQuery.Data> {

    /**
     * Returns a fixed constant that is the same for every instance, whatever id and itemsCount
     * hold.
     */
    override fun a(): String = "ea576229af36d622516f8b6c957c21072ab210d915adc1cdea677375b643ecce"

    override fun adapter(): a_2<Data> = BlockDataAdapter2.d()

    /**
     * Returns the same text as document(), so every instance shares one query string.
     */
    override fun b(): String = Companion.document()

    /**
     * Matches the operation name declared in document().
     */
    override fun name(): String = "ChannelBlock"

    @Throws(IOException::class)
    override fun serializeVariables(writer: g_2, customScalarAdapters: e0_2, withDefaultValues: Boolean) =
        ItemIdWriter2.writeItemFields(writer, this, customScalarAdapters, withDefaultValues)

    data class Data(
        val block: Block?,
    ) : d1_2.a_2

    data class Block(
        val headline: String?,
        val assets: List<Asset>,
    )

    /**
     * The inline fragment selects brand fields only for Brand, so only a Brand asset carries data
     * in onBrand.
     */
    data class Asset(
        val __typename: String,
        val onBrand: OnBrand?,
    )

    data class OnBrand(
        val __typename: String,
        val brandFragment: BrandFragment,
    )

    companion object {
        // language=GraphQL
        fun document(): String = """query ChannelBlock(${'$'}id: String!, ${'$'}itemsCount: Int!) { block(id: ${'$'}id) { headline assets(first: ${'$'}itemsCount) { __typename ... on Brand { __typename ...BrandFragment } } } }  fragment _AccentColorFragment on Image { vibrantColor: accentColor(type: VIBRANT) darkVibrantColor: accentColor(type: DARK_VIBRANT) }  fragment BrandFragment on Brand { id brandCode title logo { __typename url ..._AccentColorFragment } path }"""
    }
}
