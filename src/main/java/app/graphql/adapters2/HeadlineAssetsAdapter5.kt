/*
 * Reads and writes a live block made of an optional headline and a list of assets, with each asset
 * passed through ItemTypenameAdapter. fromJson checks only the assets list and drops its null
 * entries before building the Block.
 */
package app.graphql.adapters2

import app.blocks.LiveBlockQuery.Asset
import app.blocks.LiveBlockQuery.Block

object HeadlineAssetsAdapter5 : pb.a_2<Block> {
    private val RESPONSE_NAMES = listOf("headline", "assets")

    override fun fromJson(reader: tb.f_2, customScalarAdapters: pb.e0_2): Block {
        var headline: String? = null
        var assets: List<Asset?>? = null

        while (true) {
            when (reader.b2(RESPONSE_NAMES)) {
                0 -> headline = pb.b_2.i.fromJson(reader, customScalarAdapters)
                1 -> assets = pb.b_2.a(pb.b_2.b(pb.b_2.c(ItemTypenameAdapter, true))).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        if (assets == null) {
            pb.f_2.a(reader, "assets")
        }
        // filterNotNull removes null entries, so [a, null, b] becomes [a, b]. The Block's list can
        // therefore be shorter than what was read, and toJson writes back only the remaining
        // items.
        return Block(headline, assets.filterNotNull())
    }

    override fun toJson(writer: tb.g_2, customScalarAdapters: pb.e0_2, value: Block) {
        with(writer) {
            G("headline")
            pb.b_2.i.toJson(this, customScalarAdapters, value.headline)
            G("assets")
            pb.b_2.a(pb.b_2.b(pb.b_2.c(ItemTypenameAdapter, true))).toJson(this, customScalarAdapters, value.assets)
        }
    }
}
