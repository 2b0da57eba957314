/*
 * Reads and writes LiveBlockQuery.Livestream from two keys: brand, handled by a wrapped
 * ContentAdapter, and epg, a list whose items go through TypedRefAdapter. brand may stay null,
 * while a missing epg is passed to pb.f_2.a before the object is built.
 */
package app.graphql.adapters2

import app.blocks.LiveBlockQuery

object BrandEpgAdapter : pb.a_2<LiveBlockQuery.Livestream> {
    private val RESPONSE_NAMES = listOf("brand", "epg")
    override fun fromJson(reader: tb.f_2, customScalarAdapters: pb.e0_2): LiveBlockQuery.Livestream {
        var brand: LiveBlockQuery.Brand? = null
        var epg: List<LiveBlockQuery.Epg?>? = null
        while (true) {
            when (reader.b2(RESPONSE_NAMES)) {
                0 -> brand = pb.b_2.b(pb.b_2.c(ContentAdapter, true)).fromJson(reader, customScalarAdapters)
                1 -> epg = pb.b_2.a(pb.b_2.b(pb.b_2.c(TypedRefAdapter, true))).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        if (epg == null) {
            pb.f_2.a(reader, "epg")
        }

        // filterNotNull drops null list entries, so an epg read as [x, null, y] is stored as [x,
        // y].
        return LiveBlockQuery.Livestream(
                brand,
                epg.filterNotNull()
                )
    }

    override fun toJson(writer: tb.g_2, customScalarAdapters: pb.e0_2, value: LiveBlockQuery.Livestream) {
        writer.G("brand")
        pb.b_2.b(pb.b_2.c(ContentAdapter, true)).toJson(writer, customScalarAdapters, value.brand)
        writer.G("epg")
        pb.b_2.a(pb.b_2.b(pb.b_2.c(TypedRefAdapter, true))).toJson(writer, customScalarAdapters, value.epg)
    }
}
