/*
 * Reads and writes LiveBlockQuery.OnEpgEntry through its single "livestream" field. The nested
 * object is delegated to BrandEpgAdapter, wrapped by pb.b_2.c with a false flag and then by
 * pb.b_2.b. livestream stays null when reader.b2 never returns 0 before the loop ends.
 */
package app.graphql.adapters2

import app.blocks.LiveBlockQuery.Livestream
import app.blocks.LiveBlockQuery.OnEpgEntry

object LivestreamDataAdapter2 : pb.a_2<OnEpgEntry> {
    private val RESPONSE_NAMES = listOf(
        "livestream"
    )

    override fun fromJson(
        reader: tb.f_2,
        customScalarAdapters: pb.e0_2
    ): OnEpgEntry {
        var livestream: Livestream? = null
        loop@ while (true) {
            when (reader.b2(RESPONSE_NAMES)) {
                0 -> livestream = pb.b_2.b(pb.b_2.c(BrandEpgAdapter, false)).fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        return OnEpgEntry(
            livestream = livestream,
        )
    }

    override fun toJson(
        writer: tb.g_2,
        customScalarAdapters: pb.e0_2,
        value: OnEpgEntry
    ) {
        writer.G("livestream")
        // Uses the same wrapper chain and false flag as fromJson.
        pb.b_2.b(pb.b_2.c(BrandEpgAdapter, false)).toJson(writer, customScalarAdapters, value.livestream)
    }
}
