/*
 * Reads and writes CollectionLaneBlockQuery.Data, which holds only the block value. fromJson and
 * toJson both wrap HeadlineAdapter in the same two-level pb.b_2 chain.
 */
package app.graphql.adapters2

import app.blocks.CollectionLaneBlockQuery

object BlockAdapter3 : pb.a_2<CollectionLaneBlockQuery.Data> {
    private val RESPONSE_NAMES = listOf("block")
    override fun fromJson(reader: tb.f_2, customScalarAdapters: pb.e0_2): CollectionLaneBlockQuery.Data {
        var block: CollectionLaneBlockQuery.Block? = null
        // No check follows this loop, so a response without block leaves the field null rather
        // than failing.
        while (true) {
            when (reader.b2(RESPONSE_NAMES)) {
                0 -> block = pb.b_2.b(pb.b_2.d(HeadlineAdapter, false, 1, null)).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return CollectionLaneBlockQuery.Data(
                block
                )
    }

    override fun toJson(writer: tb.g_2, customScalarAdapters: pb.e0_2, value: CollectionLaneBlockQuery.Data) {
        writer.G("block")
        pb.b_2.b(pb.b_2.d(HeadlineAdapter, false, 1, null)).toJson(writer, customScalarAdapters, value.block)
    }
}
