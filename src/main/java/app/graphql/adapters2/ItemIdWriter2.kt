/*
 * Writes a ChannelBlockQuery's id and then its itemsCount to the writer, each field name followed
 * at once by its value.
 */
package app.graphql.adapters2

import app.blocks.ChannelBlockQuery

object ItemIdWriter2 {
    public fun writeItemFields(
        writer: tb.g_2,
        value: ChannelBlockQuery,
        customScalarAdapters: pb.e0_2,
        withDefaultValues: Boolean,
    ) {
        writer.G("id")
        pb.b_2.a.toJson(writer, customScalarAdapters, value.id)
        writer.G("itemsCount")
        pb.b_2.b.toJson(writer, customScalarAdapters, value.itemsCount)
    }
}
