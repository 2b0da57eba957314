/*
 * Reads and writes LiveBlockQuery.Epg, the item type of the epg list in BrandEpgAdapter. Each item
 * is a __typename plus a fragment that ProgramAdapter2 handles for every item.
 */
package app.graphql.adapters2

import app.blocks.LiveBlockQuery
import app.graphql.response.ProgramAdapter2

object TypedRefAdapter : pb.a_2<LiveBlockQuery.Epg> {
    private val RESPONSE_NAMES = listOf("__typename")
    override fun fromJson(reader: tb.f_2, customScalarAdapters: pb.e0_2): LiveBlockQuery.Epg {
        var typename: String? = null
        while (true) {
            when (reader.b2(RESPONSE_NAMES)) {
                0 -> typename = pb.b_2.a.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // ProgramAdapter2 reads the fragment unconditionally after the key loop and before the
        // typename null test below.
        reader.z()
        val epgEntryFragment_0 = ProgramAdapter2.fromJson(reader, customScalarAdapters)

        if (typename == null) {
            pb.f_2.a(reader, "__typename")
        }

        return LiveBlockQuery.Epg(
                typename,
                epgEntryFragment_0
                )
    }

    /**
     * Writing mirrors reading: __typename first, then epgEntryFragment with no null test.
     */
    override fun toJson(writer: tb.g_2, customScalarAdapters: pb.e0_2, value: LiveBlockQuery.Epg) {
        writer.G("__typename")
        pb.b_2.a.toJson(writer, customScalarAdapters, value.__typename)
        ProgramAdapter2.toJson(writer, customScalarAdapters, value.epgEntryFragment)
    }
}
