/*
 * Reads a PlaylistBlockQuery.Block's headline and assets from reader, with each item handled by
 * PlaylistItemAdapter2, and writes the same two fields back in RESPONSE_NAMES order.
 */
package app.graphql.adapters2

import app.blocks.PlaylistBlockQuery

object HeadlineAssetsAdapter : pb.a_2<PlaylistBlockQuery.Block> {
    override fun fromJson(reader: tb.f_2, customScalarAdapters: pb.e0_2): PlaylistBlockQuery.Block {
        var headline: String? = null
        var assets: List<PlaylistBlockQuery.Asset?>? = null
        while (true) {
            // 0 sets headline and 1 sets assets; any other result of b2 ends the loop, and
            // headline stays null when it is absent.
            when (reader.b2(RESPONSE_NAMES)) {
                0 -> headline = pb.b_2.i.fromJson(reader, customScalarAdapters)
                1 -> assets = pb.b_2.a(pb.b_2.b(pb.b_2.c(PlaylistItemAdapter2, true))).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        if (assets == null) {
            pb.f_2.a(reader, "assets")
        }

        // Unlike HeadlineBlockAdapter, this keeps null entries in assets; !! throws
        // NullPointerException if assets was never set.
        return PlaylistBlockQuery.Block(headline, assets!!)
    }

    override fun toJson(writer: tb.g_2, customScalarAdapters: pb.e0_2, value: PlaylistBlockQuery.Block) {
        writer.G("headline")
        pb.b_2.i.toJson(writer, customScalarAdapters, value.headline)
        writer.G("assets")
        pb.b_2.a(pb.b_2.b(pb.b_2.c(PlaylistItemAdapter2, true))).toJson(writer, customScalarAdapters, value.assets)
    }

    private val RESPONSE_NAMES = listOf("headline", "assets")
}
