/*
 * Handles the top-level TeaserBlockQuery data. Its single "block" field is read and written
 * through AssetsOnlyAdapter, and Data is built from whatever the loop found.
 */
package app.graphql.adapters2

import app.blocks.TeaserBlockQuery

object BlockResponseAdapter : pb.a_2<TeaserBlockQuery.Data> {
    private val RESPONSE_NAMES = listOf(
        "block"
    )

    override fun fromJson(reader: tb.f_2, customScalarAdapters: pb.e0_2): TeaserBlockQuery.Data {
        var block: TeaserBlockQuery.Block? = null

        while(true) {
            when(reader.b2(RESPONSE_NAMES)) {
                0 -> block = pb.b_2.b(pb.b_2.c(AssetsOnlyAdapter, false)).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // There is no required-field check, so an absent "block" yields Data(block = null).
        return TeaserBlockQuery.Data(
            block = block
        )
    }

    override fun toJson(writer: tb.g_2, customScalarAdapters: pb.e0_2, value: TeaserBlockQuery.Data) {
        writer.G("block")
        pb.b_2.b(pb.b_2.c(AssetsOnlyAdapter, false)).toJson(writer, customScalarAdapters, value.block)
    }
}
