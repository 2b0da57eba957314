/*
 * Converts LandscapeBlockQuery.Data to and from JSON through its single "block" field, handing
 * that field's value to HeadlineAssetsAdapter2 inside the same b_2.c and b_2.b wrappers in both
 * directions.
 */
package app.graphql.adapters2

import apollo.api.a_2
import apollo.api.b_2
import apollo.api.e0_2
import app.blocks.LandscapeBlockQuery
import tb.f_2
import tb.g_2

object BlockDataAdapter : a_2<LandscapeBlockQuery.Data> {

    override fun fromJson(reader: f_2, customScalarAdapters: e0_2): LandscapeBlockQuery.Data {
        var block: LandscapeBlockQuery.Block? = null
        while (true)
        {
            // The loop keeps going only while reader.b2 returns 0, so a missing block field leaves
            // block null in the returned Data.
            when (reader.b2(RESPONSE_NAMES)) {
                0 -> block = b_2.b(b_2.c(HeadlineAssetsAdapter2, false)).fromJson(reader, customScalarAdapters)
                else -> break}
        }
        return LandscapeBlockQuery.Data(block)
    }

    override fun toJson(writer: g_2, customScalarAdapters: e0_2, value: LandscapeBlockQuery.Data) {
        writer.G("block")
        b_2.b(b_2.c(HeadlineAssetsAdapter2, false)).toJson(writer, customScalarAdapters, value.block)
    }

    private val RESPONSE_NAMES = listOf("block")
}
