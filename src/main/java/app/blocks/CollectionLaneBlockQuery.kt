/*
 * Builds the GraphQL query that loads one block by blockId with its id, headline and at most
 * itemsCount assets. Each asset brings its __typename, its id and the fields of two teaser
 * fragments, one on PageTeaser and one on Teaser. BlockParamsWriter writes the variables, and the
 * adapter from BlockAdapter3 parses responses into Data, Block and Asset.
 */
package app.blocks

import app.graphql.adapters2.BlockAdapter3
import app.graphql.adapters2.BlockParamsWriter
import app.graphql.response.PageTeaserFragment2
import app.graphql.response.PageTeaserFragment as PageTeaserOnTeaserFragment
import java.io.IOException
import apollo.api.a_2
import apollo.api.d
import apollo.api.d1_2
import apollo.api.e0_2
import apollo.api.j1_2
import tb.g_2

/**
 * blockId is sent as $blockId, and itemsCount caps the asset list through first.
 */
data class CollectionLaneBlockQuery(
    val blockId: String,
    val itemsCount: Int,
) : j1_2<CollectionLaneBlockQuery.Data> {

    /**
     * Returns a fixed constant that does not depend on blockId or itemsCount.
     */
    override fun a(): String = "15a2ad94fa3ef06164976380a7521e3e9b76f53697344aa65041bb953ba66d48"

    override fun adapter(): a_2<Data> = BlockAdapter3.d()

    override fun b(): String = Companion.document()

    override fun name(): String = "CollectionLaneBlock"

    /**
     * Hands this instance to BlockParamsWriter, and any IOException from the writer passes on to
     * the caller.
     */
    @Throws(IOException::class)
    override fun serializeVariables(writer: g_2, customScalarAdapters: e0_2, withDefaultValues: Boolean) =
        BlockParamsWriter.writeTo(writer, this, customScalarAdapters, withDefaultValues)

    data class Data(
        val block: Block?,
    ) : d1_2.a_2

    /**
     * Unlike the channel query, assets may hold null entries, so code that reads the list has to
     * skip them.
     */
    data class Block(
        val id: String,
        val headline: String?,
        val assets: List<Asset?>,
    )

    /**
     * Each fragment field covers one type condition, PageTeaser or Teaser, so an asset of another
     * type keeps only __typename and id, and both fragment fields stay nullable.
     */
    data class Asset(
        val __typename: String,
        val id: String,
        val pageTeaserFragment: PageTeaserFragment2?,
        val pageTeaserOnTeaserFragment: PageTeaserOnTeaserFragment?,
    )

    companion object {
        // language=GraphQL
        fun document(): String = """query CollectionLaneBlock(${'$'}blockId: String!, ${'$'}itemsCount: Int!) { block(id: ${'$'}blockId) { id headline assets(first: ${'$'}itemsCount) { __typename id ...PageTeaserFragment ...PageTeaserOnTeaserFragment } } }  fragment _AccentColorFragment on Image { vibrantColor: accentColor(type: VIBRANT) darkVibrantColor: accentColor(type: DARK_VIBRANT) }  fragment _AssetImageFragment on Image { type url }  fragment BrandFragment on Brand { id brandCode title logo { __typename url ..._AccentColorFragment } path }  fragment PageTeaserFragment on PageTeaser { __typename id title path pathText description information teaserColors: images(type: PRIMARY) { __typename ..._AccentColorFragment } teaserStartDate: startDate teaserEndDate: endDate teaserImages: images { __typename ..._AssetImageFragment } teaserBrands: brands { __typename ...BrandFragment markings } }  fragment PageTeaserOnTeaserFragment on Teaser { __typename id title path pathText description information teaserColors: images(type: PRIMARY) { __typename ..._AccentColorFragment } teaserStartDate: startDate teaserEndDate: endDate teaserImages: images { __typename ..._AssetImageFragment } teaserBrands: brands { __typename ...BrandFragment markings } }"""
    }
}
