/*
 * Writes the four variables of a BlockGridQuery, blockId, isPersonalized, offset and first, each
 * as a key followed by its value.
 */
package app.content.adapters

import app.blockgrid.BlockGridQuery
import apollo.api.b_2
import apollo.api.e0_2

internal object BlocksQueryVariablesAdapter {
    /**
     * Keys go out in a fixed order: blockId through b_2.a, isPersonalized through b_2.f, and both
     * offset and first through b_2.b.
     */
    fun writeVariables(writer: tb.g_2, value: BlockGridQuery, customScalarAdapters: e0_2, withDefaultValues: Boolean) {
        writer.G("blockId")
        b_2.a.toJson(writer, customScalarAdapters, value.blockId)
        writer.G("isPersonalized")

        b_2.f.toJson(writer, customScalarAdapters, value.isPersonalized)
        writer.G("offset")
        b_2.b.toJson(writer, customScalarAdapters, value.offset)
        writer.G("first")
        b_2.b.toJson(writer, customScalarAdapters, value.first)
    }
}
