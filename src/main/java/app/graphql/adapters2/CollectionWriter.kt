/*
 * Emits the RadioChannelBlockQuery variables id, through b_2.a, and itemsCount, through b_2.b, in
 * that order. Each value follows a writer.G call with its key string.
 */
package app.graphql.adapters2

import app.blocks.RadioChannelBlockQuery
import apollo.api.b_2
import apollo.api.e0_2
import tb.g_2

/**
 * Writes the variables of [RadioChannelBlockQuery].
 */
object CollectionWriter {
    fun toJson(writer: g_2, value: RadioChannelBlockQuery, customScalarAdapters: e0_2, withDefaultValues: Boolean) {
        writer.G("id")
        b_2.a.toJson(writer, customScalarAdapters, value.id)
        writer.G("itemsCount")
        b_2.b.toJson(writer, customScalarAdapters, value.itemsCount)
    }
}
