/*
 * Converts StandardBlockQuery.Data to and from its single "block" field. The nested object is
 * handled by HeadlineBlockAdapter2, wrapped by pb.b_2.c with a false flag and then by pb.b_2.b.
 * Reading and writing use the same wrapper chain.
 */
package app.graphql.adapters2

import app.blocks.StandardBlockQuery
import app.blocks.StandardBlockQuery.Data

object BlockWithItemsAdapter : pb.a_2<Data> {
    private val RESPONSE_NAMES = listOf(
        "block"
    )

    override fun fromJson(
        reader: tb.f_2,
        customScalarAdapters: pb.e0_2
    ): Data {
        // block stays null if reader.b2 never returns 0 before the loop ends, and Data is then
        // built with a null block.
        var block: StandardBlockQuery.Block? = null
        // 0 is the index of "block" in RESPONSE_NAMES. Any other return from reader.b2 ends the
        // loop.
        loop@ while (true) {
            when (reader.b2(RESPONSE_NAMES)) {
                0 -> block = pb.b_2.b(pb.b_2.c(HeadlineBlockAdapter2, false)).fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        return Data(
            block = block,
        )
    }

    override fun toJson(
        writer: tb.g_2,
        customScalarAdapters: pb.e0_2,
        value: Data
    ) {
        writer.G("block")
        pb.b_2.b(pb.b_2.c(HeadlineBlockAdapter2, false)).toJson(writer, customScalarAdapters, value.block)
    }
}
