/*
 * Emits blockId through b_2.a and then itemsCount through b_2.b. Each value follows a writer.G
 * call that takes its key string, and the order is fixed.
 */
package app.graphql.adapters2

import app.blocks.BookmarkBlockQuery
import apollo.api.b_2
import apollo.api.e0_2
import tb.g_2

/**
 * Writes the variables of [BookmarkBlockQuery].
 */
object BlockWriter {
    fun toJson(writer: g_2, value: BookmarkBlockQuery, customScalarAdapters: e0_2, withDefaultValues: Boolean) {
        writer.G("blockId")
        b_2.a.toJson(writer, customScalarAdapters, value.blockId)
        writer.G("itemsCount")
        b_2.b.toJson(writer, customScalarAdapters, value.itemsCount)
    }
}
