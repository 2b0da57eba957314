/*
 * Reads and writes LiveBlockQuery.Data, which holds one block value handled through a wrapped
 * HeadlineAssetsAdapter5. toJson builds the same wrapper that fromJson uses.
 */
package app.graphql.adapters2

import app.blocks.LiveBlockQuery

object BlockRefAdapter : pb.a_2<LiveBlockQuery.Data> {
    private val RESPONSE_NAMES = listOf("block")
    override fun fromJson(reader: tb.f_2, customScalarAdapters: pb.e0_2): LiveBlockQuery.Data {
        var block: LiveBlockQuery.Block? = null
        // Any index other than 0 ends the loop, and if block was never matched the result carries
        // null.
        while (true) {
            when (reader.b2(RESPONSE_NAMES)) {
                0 -> block = pb.b_2.b(pb.b_2.d(HeadlineAssetsAdapter5, false, 1, null)).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return LiveBlockQuery.Data(
                block
                )
    }

    override fun toJson(writer: tb.g_2, customScalarAdapters: pb.e0_2, value: LiveBlockQuery.Data) {
        writer.G("block")
        pb.b_2.b(pb.b_2.d(HeadlineAssetsAdapter5, false, 1, null)).toJson(writer, customScalarAdapters, value.block)
    }
}
