/*
 * Writes the blockId of a TeaserBlockQuery under the key "blockId", passing it through pb.b_2.a.
 */
package app.graphql.adapters2

import app.blocks.TeaserBlockQuery

object BlockIdSerializer {
    fun write(writer: tb.g_2, value: TeaserBlockQuery, customScalarAdapters: pb.e0_2, withDefaultValues: Boolean) {
        writer.G("blockId")
        pb.b_2.a.toJson(writer, customScalarAdapters, value.blockId)
    }
}
