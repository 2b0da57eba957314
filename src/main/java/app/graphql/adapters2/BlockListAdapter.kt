/*
 * Reads and writes SolreTraData, whose one "block" field goes to TeaserLaneAdapter. That adapter
 * then hands the SolreTraLane fields to AssetListAdapter, which passes each asset to
 * TeaserItemAdapter.
 */
package app.graphql.adapters2

import app.blocks.SolreTraBlockQuery

object BlockListAdapter : pb.a_2<SolreTraBlockQuery.SolreTraData> {
    private val RESPONSE_NAMES = listOf(
        "block"
    )

    override fun fromJson(reader: tb.f_2, customScalarAdapters: pb.e0_2): SolreTraBlockQuery.SolreTraData {
        var block: SolreTraBlockQuery.BlockOnSolreTraLane? = null

        while(true) {
            when(reader.b2(RESPONSE_NAMES)) {
                0 -> block = pb.b_2.b(pb.b_2.c(TeaserLaneAdapter, true)).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // A missing "block" key leaves block null rather than failing, so callers must handle a
        // null block.
        return SolreTraBlockQuery.SolreTraData(
            block = block
        )
    }

    override fun toJson(writer: tb.g_2, customScalarAdapters: pb.e0_2, value: SolreTraBlockQuery.SolreTraData) {
        writer.G("block")
        pb.b_2.b(pb.b_2.c(TeaserLaneAdapter, true)).toJson(writer, customScalarAdapters, value.block)
    }
}
