/*
 * Maps a HeroBlockQuery.Block. fromJson requires __typename, then reads the onHeroLane part
 * through CollectionDataAdapter only when pb.n_2.c accepts the "HeroLane" condition for that
 * typename. toJson writes the typename, plus that part when it is present. The layout matches
 * BrandAdapter2.
 */
package app.graphql.adapters2

import app.blocks.HeroBlockQuery

internal object HeroLaneAdapter : pb.a_2<HeroBlockQuery.Block> {
    private val  responseNames = listOf(
        "__typename"
    )
    override fun fromJson(reader: tb.f_2, customScalarAdapters: pb.e0_2): HeroBlockQuery.Block {
        var __typename: String? = null
        while (true) {
            when (reader.b2(responseNames)) {
                0 -> __typename = pb.b_2.a.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A block without __typename stops parsing here with IllegalStateException.
        if (__typename == null) {
            throw IllegalStateException("__typename was not found")
        }
        val asHeroLane = if (pb.n_2.c(pb.n_2.h("HeroLane"),
                customScalarAdapters.c, __typename, customScalarAdapters.d, null)) {
            // z() is called only on this branch, right before CollectionDataAdapter reads from the
            // same reader.
            reader.z()
            CollectionDataAdapter.fromJson(reader, customScalarAdapters)
        } else null
        return HeroBlockQuery.Block(
            __typename = __typename,
            onHeroLane = asHeroLane
        )
    }
    override fun toJson(writer: tb.g_2, customScalarAdapters: pb.e0_2, value: HeroBlockQuery.Block) {
        writer.G("__typename")
        pb.b_2.a.toJson(writer, customScalarAdapters, value.__typename)
        if (value.onHeroLane != null) {
            CollectionDataAdapter.toJson(writer, customScalarAdapters, value.onHeroLane)
        }
    }
}
