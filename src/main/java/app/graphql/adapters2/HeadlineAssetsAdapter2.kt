/*
 * Reads and writes a LandscapeBlockQuery block made of an optional headline and a required asset
 * list. Each list element passes through ContentItemAdapter. The loop maps index 0 to headline and
 * 1 to assets, and stops at any other index.
 */
package app.graphql.adapters2

import app.blocks.LandscapeBlockQuery

object HeadlineAssetsAdapter2 : pb.a_2<LandscapeBlockQuery.Block> {
    private val RESPONSE_NAMES = listOf(
        "headline",
        "assets"
    )

    override fun fromJson(reader: tb.f_2, customScalarAdapters: pb.e0_2): LandscapeBlockQuery.Block {
        var headline: String? = null
        var assets: List<LandscapeBlockQuery.Asset?>? = null

        while(true) {
            when(reader.b2(RESPONSE_NAMES)) {
                0 -> headline = pb.b_2.i.fromJson(reader, customScalarAdapters)
                1 -> assets = pb.b_2.a(pb.b_2.b(pb.b_2.c(ContentItemAdapter, true))).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // A missing headline just stays null, but a missing assets list goes to pb.f_2.a; the code
        // after this check treats assets as non-null.
        if (assets == null) {
            pb.f_2.a(reader, "assets")
        }

        // Null entries are removed, so [A, null, B] becomes [A, B].
        return LandscapeBlockQuery.Block(
            headline = headline,
            assets = assets.filterNotNull()
        )
    }

    override fun toJson(writer: tb.g_2, customScalarAdapters: pb.e0_2, value: LandscapeBlockQuery.Block) {
        writer.G("headline")
        pb.b_2.i.toJson(writer, customScalarAdapters, value.headline)

        writer.G("assets")
        pb.b_2.a(pb.b_2.b(pb.b_2.c(ContentItemAdapter, true))).toJson(writer, customScalarAdapters, value.assets)
    }
}
