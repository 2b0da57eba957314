/*
 * Reads and writes the top-level PlaylistBlockQuery data, which has one optional "block" field
 * handled by HeadlineAssetsAdapter. The read loop handles only index 0 and stops at any other
 * result. If "block" never appears, block stays null.
 */
package app.graphql.adapters2

import app.blocks.PlaylistBlockQuery

object BlockHolderAdapter : pb.a_2<PlaylistBlockQuery.Data> {
    private val RESPONSE_NAMES = listOf(
        "block"
    )

    override fun fromJson(reader: tb.f_2, customScalarAdapters: pb.e0_2): PlaylistBlockQuery.Data {
        var block: PlaylistBlockQuery.Block? = null

        while(true) {
            when(reader.b2(RESPONSE_NAMES)) {
                0 -> block = pb.b_2.b(pb.b_2.c(HeadlineAssetsAdapter, false)).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // No required-field check is made, so a response without "block" yields Data(block =
        // null).
        return PlaylistBlockQuery.Data(
            block = block
        )
    }

    override fun toJson(writer: tb.g_2, customScalarAdapters: pb.e0_2, value: PlaylistBlockQuery.Data) {
        writer.G("block")
        pb.b_2.b(pb.b_2.c(HeadlineAssetsAdapter, false)).toJson(writer, customScalarAdapters, value.block)
    }
}
