/*
 * Reads a GenreBlockQuery.Block's headline and assets, with each item handled by AssetItemAdapter,
 * drops null assets, and writes both fields back; BlockWrapperAdapter uses it for its block field.
 */
package app.graphql.adapters2

import app.blocks.GenreBlockQuery

object HeadlineBlockAdapter : pb.a_2<GenreBlockQuery.Block> {
    override fun fromJson(reader: tb.f_2, customScalarAdapters: pb.e0_2): GenreBlockQuery.Block {
        var headline: String? = null
        var assets: List<GenreBlockQuery.Asset?>? = null
        while (true) {
            // 0 sets headline, 1 sets assets and anything else stops; a repeated key keeps its
            // last value.
            when (reader.b2(RESPONSE_NAMES)) {
                0 -> headline = pb.b_2.i.fromJson(reader, customScalarAdapters)
                1 -> assets = pb.b_2.a(pb.b_2.b(pb.b_2.c(AssetItemAdapter, true))).fromJson(reader, customScalarAdapters)
                else -> break
            }

        }

        if (assets == null) {
            pb.f_2.a(reader, "assets")
        }

        // filterNotNull drops null items, so [x, null] becomes [x]; !! throws NullPointerException
        // if assets is still null.
        return GenreBlockQuery.Block(headline, assets!!.filterNotNull())
    }

    override fun toJson(writer: tb.g_2, customScalarAdapters: pb.e0_2, value: GenreBlockQuery.Block) {
        writer.G("headline")
        pb.b_2.i.toJson(writer, customScalarAdapters, value.headline)
        writer.G("assets")
        pb.b_2.a(pb.b_2.b(pb.b_2.c(AssetItemAdapter, true))).toJson(writer, customScalarAdapters, value.assets)
    }

    private val RESPONSE_NAMES = listOf("headline", "assets")
}
