/*
 * Builds a TeaserBlockQuery.Block from reader with only its non-null assets, and in toJson passes
 * the assets list back under the name "assets".
 */
package app.graphql.adapters2

import app.blocks.TeaserBlockQuery

object AssetsOnlyAdapter : pb.a_2<TeaserBlockQuery.Block> {
    override fun fromJson(reader: tb.f_2, customScalarAdapters: pb.e0_2): TeaserBlockQuery.Block {
        var assets: List<TeaserBlockQuery.Asset?>? = null
        // Each pass where b2 returns 0 replaces assets, so a repeated key keeps only the last
        // list.
        while (reader.b2(RESPONSE_NAMES) == 0) {
            assets = pb.b_2.a(pb.b_2.b(pb.b_2.c(TeaserItemAdapter2, true))).fromJson(reader, customScalarAdapters)
        }

        if (assets == null) {
            pb.f_2.a(reader, "assets")
        }

        // filterNotNull turns [a, null, b] into [a, b]; !! throws NullPointerException if assets
        // is still null here.
        return TeaserBlockQuery.Block(assets!!.filterNotNull())
    }

    override fun toJson(writer: tb.g_2, customScalarAdapters: pb.e0_2, value: TeaserBlockQuery.Block) {
        writer.G("assets")
        pb.b_2.a(pb.b_2.b(pb.b_2.c(TeaserItemAdapter2, true))).toJson(writer, customScalarAdapters, value.assets)
    }

    private val RESPONSE_NAMES = listOf("assets")
}
