/*
 * Converts StandardBlockQuery.Block to and from its id, headline and assets fields, with each
 * asset handled by SearchHitAdapter inside three pb.b_2 wrappers. id and assets are checked after
 * the read loop, while headline may stay null. The asset list is stripped of null entries on the
 * way in.
 */
package app.graphql.adapters2

import app.blocks.StandardBlockQuery.Block
import app.blocks.StandardBlockQuery.Asset

object HeadlineBlockAdapter2 : pb.a_2<Block> {
    private val RESPONSE_NAMES = listOf(
        "id",
        "headline",
        "assets"
    )

    override fun fromJson(
        reader: tb.f_2,
        customScalarAdapters: pb.e0_2
    ): Block {
        // Each local starts null and is set only when reader.b2 returns its index in
        // RESPONSE_NAMES: 0 for id, 1 for headline, 2 for assets.
        var id: String? = null
        var headline: String? = null
        var assets: List<Asset?>? = null
        loop@ while (true) {
            when (reader.b2(RESPONSE_NAMES)) {
                0 -> id = pb.b_2.a.fromJson(reader, customScalarAdapters)
                1 -> headline = pb.b_2.i.fromJson(reader, customScalarAdapters)
                2 -> assets = pb.b_2.a(pb.b_2.b(pb.b_2.c(SearchHitAdapter, true))).fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // Both checks run only once the loop has ended, and each passes its own field name to
        // pb.f_2.a.
        if (id == null) pb.f_2.a(reader, "id")
        if (assets == null) pb.f_2.a(reader, "assets")
        // assets.filterNotNull() drops null entries, so a list read as [a, null, b] is stored as
        // [a, b]. toJson later writes this filtered list.
        return Block(
            id = id,
            headline = headline,
            assets = assets.filterNotNull(),
        )
    }

    override fun toJson(
        writer: tb.g_2,
        customScalarAdapters: pb.e0_2,
        value: Block
    ) {
        writer.G("id")
        pb.b_2.a.toJson(writer, customScalarAdapters, value.id)

        writer.G("headline")
        pb.b_2.i.toJson(writer, customScalarAdapters, value.headline)

        writer.G("assets")
        // Uses the same three-level wrapper chain around SearchHitAdapter as fromJson.
        pb.b_2.a(pb.b_2.b(pb.b_2.c(SearchHitAdapter, true))).toJson(writer, customScalarAdapters, value.assets)
    }
}
