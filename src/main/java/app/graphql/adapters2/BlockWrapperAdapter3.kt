/*
 * Reads and writes HeroBlockQuery.Data through its one "block" field. The block's contents are
 * delegated to HeroLaneAdapter, wrapped first by pb.b_2.c with true and then by pb.b_2.b.
 */
package app.graphql.adapters2

import app.blocks.HeroBlockQuery

public object BlockWrapperAdapter3 : pb.a_2<HeroBlockQuery.Data> {
    private val RESPONSE_KEYS: List<String> = listOf("block")

    public override fun fromJson(
        reader: tb.f_2,
        customScalarAdapters: pb.e0_2,
    ): HeroBlockQuery.Data {
        var block: HeroBlockQuery.Block? = null
        while (true) {
            when (reader.b2(RESPONSE_KEYS)) {
                // block is assigned only when the reader reports index 0. Any other index stops
                // reading, and Data is then built from whatever was collected, possibly null.
                0 -> block = pb.b_2.b(pb.b_2.c(HeroLaneAdapter, true)).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return HeroBlockQuery.Data(
            block = block,
        )
    }

    public override fun toJson(
        writer: tb.g_2,
        customScalarAdapters: pb.e0_2,
        `value`: HeroBlockQuery.Data,
    ) {
        writer.G("block")
        pb.b_2.b(pb.b_2.c(HeroLaneAdapter, true)).toJson(writer, customScalarAdapters,
            value.block)
    }
}
