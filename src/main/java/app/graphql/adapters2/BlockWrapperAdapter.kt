/*
 * Builds GenreBlockQuery.Data around one block read through HeadlineBlockAdapter, and writes it
 * back under "block" in toJson.
 */
package app.graphql.adapters2

import app.blocks.GenreBlockQuery

object BlockWrapperAdapter : pb.a_2<GenreBlockQuery.Data> {
    override fun fromJson(reader: tb.f_2, customScalarAdapters: pb.e0_2): GenreBlockQuery.Data {
        var block: GenreBlockQuery.Block? = null
        while (reader.b2(RESPONSE_NAMES) == 0) {
            block = pb.b_2.b(pb.b_2.d(HeadlineBlockAdapter, false, 1, null)).fromJson(reader, customScalarAdapters)
        }

        // There is no check here, so a missing block key leaves block null and Data holds null.
        return GenreBlockQuery.Data(block)
    }

    override fun toJson(writer: tb.g_2, customScalarAdapters: pb.e0_2, value: GenreBlockQuery.Data) {
        writer.G("block")
        pb.b_2.b(pb.b_2.d(HeadlineBlockAdapter, false, 1, null)).toJson(writer, customScalarAdapters, value.block)
    }

    private val RESPONSE_NAMES = listOf("block")
}
