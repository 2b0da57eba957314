/*
 * Reads and writes a collection lane block with three fields: id, an optional headline and a list
 * of assets. PageTeaserAdapter parses and writes each asset. fromJson fills each field from its
 * matching branch, checks the two required fields, then builds the block. toJson writes the keys
 * in the same order as RESPONSE_NAMES.
 */
package app.graphql.adapters2

import app.blocks.CollectionLaneBlockQuery.Asset as CollectionLaneAsset
import app.blocks.CollectionLaneBlockQuery.Block as CollectionLaneBlock

import app.blocks.CollectionLaneBlockQuery.Asset
import app.blocks.CollectionLaneBlockQuery.Block

object HeadlineAdapter : pb.a_2<CollectionLaneBlock> {
    private val RESPONSE_NAMES = listOf("id", "headline", "assets")

    override fun fromJson(reader: tb.f_2, customScalarAdapters: pb.e0_2): CollectionLaneBlock {
        var id: String? = null
        var headline: String? = null
        var assets: List<CollectionLaneAsset?>? = null

        while (true) {
            when (reader.b2(RESPONSE_NAMES)) {
                0 -> id = pb.b_2.a.fromJson(reader, customScalarAdapters)
                // headline goes through pb.b_2.i, not the pb.b_2.a used for id. It also has no
                // presence check after the loop, so it can stay null.
                1 -> headline = pb.b_2.i.fromJson(reader, customScalarAdapters)
                2 -> assets = pb.b_2.a(pb.b_2.b(pb.b_2.c(PageTeaserAdapter, true))).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Only id and assets are checked here; a block without a headline is still built.
        if (id == null) {
            pb.f_2.a(reader, "id")
        }
        if (assets == null) {
            pb.f_2.a(reader, "assets")
        }
        return CollectionLaneBlock(id, headline, assets)
    }

    override fun toJson(writer: tb.g_2, customScalarAdapters: pb.e0_2, value: CollectionLaneBlock) {
        with(writer) {
            G("id")
            pb.b_2.a.toJson(this, customScalarAdapters, value.id)
            G("headline")
            pb.b_2.i.toJson(this, customScalarAdapters, value.headline)
            G("assets")
            // This is the same PageTeaserAdapter chain as in fromJson, so change both together.
            pb.b_2.a(pb.b_2.b(pb.b_2.c(PageTeaserAdapter, true))).toJson(this, customScalarAdapters, value.assets)
        }
    }
}
