/*
 * Reads and writes FeaturedBlockQuery.Block, which carries the __typename. It also carries a part
 * filled by HeadlineAssetsAdapter6 only when the typename test against "FeaturedLane" passes.
 */
package app.graphql.adapters2

import app.blocks.FeaturedBlockQuery

object FeaturedLaneAdapter : pb.a_2<FeaturedBlockQuery.Block> {
    private val RESPONSE_NAMES = listOf("__typename")
    override fun fromJson(reader: tb.f_2, customScalarAdapters: pb.e0_2): FeaturedBlockQuery.Block {
        var typename: String? = null
        while (true) {
            when (reader.b2(RESPONSE_NAMES)) {
                0 -> typename = pb.b_2.a.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // check throws IllegalStateException with this message when no __typename was read,
        // because the typename test below depends on it.
        check(typename != null) {
            "__typename was not found"
        }

        var onFeaturedLane: FeaturedBlockQuery.OnFeaturedLane? = null
        if (pb.n_2.c(pb.n_2.h("FeaturedLane"), customScalarAdapters.c, typename, customScalarAdapters.d, null)) {
            reader.z()
            onFeaturedLane = HeadlineAssetsAdapter6.fromJson(reader, customScalarAdapters)
        }

        return FeaturedBlockQuery.Block(
                typename,
                onFeaturedLane
                )
    }

    override fun toJson(writer: tb.g_2, customScalarAdapters: pb.e0_2, value: FeaturedBlockQuery.Block) {
        writer.G("__typename")
        pb.b_2.a.toJson(writer, customScalarAdapters, value.__typename)
        // The lane part is written only when present, so a Block read with a non-matching typename
        // writes just __typename.
        if (value.onFeaturedLane != null) {
            HeadlineAssetsAdapter6.toJson(writer, customScalarAdapters, value.onFeaturedLane!!)
        }
    }
}
