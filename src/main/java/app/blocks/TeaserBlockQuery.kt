/*
 * Defines a GraphQL query that reads a block's first asset and, when that asset is a Teaser, its
 * page-header fields such as title, description, images and accent colours. BlockIdSerializer
 * writes the single blockId variable, and BlockResponseAdapter, wrapped by Adapters.obj, parses
 * the response into the nested Data, Block, Asset and OnTeaser classes.
 */
package app.blocks

import app.graphql.adapters2.BlockIdSerializer
import app.graphql.adapters2.BlockResponseAdapter
import app.graphql.response.PageHeaderFragment
import apollo.api.Adapter
import apollo.api.Adapters
import apollo.api.CustomScalarAdapters
import apollo.api.Operation
import apollo.api.Query2
import json.JsonWriter2

/**
 * Only blockId is a variable; the asset count is fixed at one inside the query text.
 */
data class TeaserBlockQuery(val blockId: String) : Query2<TeaserBlockQuery.Data> {
    override fun name(): String {
        return "TeaserBlock"
    }

    override fun document(): String {
        return Document.source()
    }

    override fun operationId(): String {
        return "4e084a0a69df747339b7f07502ad956e78254eaf1ede668c6b3d1d66cb2f5b64"
    }

    override fun serializeVariables(writer: JsonWriter2, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        BlockIdSerializer.write(writer, this, customScalarAdapters, withDefaultValues)
    }

    override fun adapter(): Adapter<Data> {
        return Adapters.obj(BlockResponseAdapter, false)
    }

    companion object Document {
        fun source(): String {
          // assets(first: 1) asks for a single asset, and the inline fragment on Teaser selects
          // PageHeaderFragment only for that type.
          return "query TeaserBlock(\$blockId: String!) { block(id: \$blockId) { assets(first: 1) { __typename ... on Teaser { __typename ...PageHeaderFragment } } } }  fragment _AssetImageFragment on Image { type url }  fragment _AccentColorFragment on Image { vibrantColor: accentColor(type: VIBRANT) darkVibrantColor: accentColor(type: DARK_VIBRANT) }  fragment PageHeaderFragment on Teaser { __typename id title description images { __typename ..._AssetImageFragment } accentColors: images(type: PRIMARY) { __typename ..._AccentColorFragment } }"
        }
    }

    data class Data(val block: Block?) : Operation.Data

    data class Block(val assets: List<Asset>)

    /**
     * onTeaser is nullable because the inline fragment matches only Teaser assets; the assets list
     * itself may also be empty.
     */
    data class Asset(val __typename: String, val onTeaser: OnTeaser?)

    /**
     * pageHeaderFragment is non-null here, because the fragment spread always applies once the
     * asset is a Teaser.
     */
    data class OnTeaser(val __typename: String, val pageHeaderFragment: PageHeaderFragment)
}
