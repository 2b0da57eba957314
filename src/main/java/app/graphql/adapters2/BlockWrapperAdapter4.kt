/*
 * Reads and writes FeaturedBlockQuery.Data through its one "block" field. The nested object goes
 * to FeaturedLaneAdapter, wrapped by pb.b_2.c with a true flag and then by pb.b_2.b.
 */
package app.graphql.adapters2

import app.blocks.FeaturedBlockQuery.Block
import app.blocks.FeaturedBlockQuery.Data

object BlockWrapperAdapter4 : pb.a_2<Data> {
    private val RESPONSE_NAMES = listOf(
        "block"
    )

    override fun fromJson(
        reader: tb.f_2,
        customScalarAdapters: pb.e0_2
    ): Data {
        var block: Block? = null
        // Only a return of 0 from reader.b2 stores a value, and the first other return ends the
        // loop. If that happens first, block is left null.
        loop@ while (true) {
            when (reader.b2(RESPONSE_NAMES)) {
                0 -> block = pb.b_2.b(pb.b_2.c(FeaturedLaneAdapter, true))
                        .fromJson(reader, customScalarAdapters)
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
        // Keeps the same wrapper chain and true flag as fromJson.
        pb.b_2.b(pb.b_2.c(FeaturedLaneAdapter, true)).toJson(writer, customScalarAdapters, value.block)
    }
}
