/*
 * Wraps GridBlockQuery.GridBlockData around its one "block" field and delegates that field's
 * content to CollectionAdapter in both directions, with the same outer b_2.b wrapper on read and
 * write.
 */
package app.graphql.adapters2

import apollo.api.a_2
import apollo.api.b_2
import apollo.api.e0_2
import app.blocks.GridBlockQuery
import tb.f_2
import tb.g_2

object CollectionBlockAdapter : a_2<GridBlockQuery.GridBlockData> {

    override fun fromJson(reader: f_2, customScalarAdapters: e0_2): GridBlockQuery.GridBlockData {
        var block: GridBlockQuery.GridBlockContent? = null
        while (true)
        {
            when (reader.b2(RESPONSE_NAMES)) {
                0 -> block = b_2.b(b_2.c(CollectionAdapter, false)).fromJson(reader, customScalarAdapters)
                else -> break}
        }
        // block stays null when reader.b2 never returns index 0, and it is passed to GridBlockData
        // as is, with no missing-field check.
        return GridBlockQuery.GridBlockData(block)
    }

    override fun toJson(writer: g_2, customScalarAdapters: e0_2, value: GridBlockQuery.GridBlockData) {
        writer.G("block")
        b_2.b(b_2.c(CollectionAdapter, false)).toJson(writer, customScalarAdapters, value.block)
    }

    private val RESPONSE_NAMES = listOf("block")
}
