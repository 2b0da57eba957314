/*
 * Reads and writes ChannelBlockQuery.Data through its single "block" field. The field's value goes
 * through a wrapper chain built around HeadlineAssetsAdapter4, and both directions build the same
 * chain so they handle the block alike.
 */
package app.graphql.adapters2

import app.blocks.ChannelBlockQuery

/**
 * Maps Data's single "block" field through HeadlineAssetsAdapter4; block stays null when
 * absent.
 */
public object BlockDataAdapter2 : pb.a_2<ChannelBlockQuery.Data> {
    private val RESPONSE_KEYS: List<String> = listOf("block")

    public override fun fromJson(
        reader: tb.f_2,
        customScalarAdapters: pb.e0_2,
    ): ChannelBlockQuery.Data {
        var block: ChannelBlockQuery.Block? = null
        while (true) {
            // Index 0 is the only entry in RESPONSE_KEYS, and any other result ends the loop. If
            // "block" arrives twice, the later value simply overwrites the earlier one.
            when (reader.b2(RESPONSE_KEYS)) {
                0 -> block = pb.b_2.b(pb.b_2.d(HeadlineAssetsAdapter4, false, 1, null)).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return ChannelBlockQuery.Data(
            block = block,
        )
    }

    public override fun toJson(
        writer: tb.g_2,
        customScalarAdapters: pb.e0_2,
        `value`: ChannelBlockQuery.Data,
    ) {
        writer.G("block")
        pb.b_2.b(pb.b_2.d(HeadlineAssetsAdapter4, false, 1, null)).toJson(writer, customScalarAdapters,
            value.block)
    }
}
