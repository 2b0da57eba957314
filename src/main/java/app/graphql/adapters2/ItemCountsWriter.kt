/*
 * Writes a LiveBlockQuery's id, itemsCount and programCount to the writer in that order. Each
 * field is a name string followed by a toJson call; both counts go through pb.b_2.b, while id uses
 * pb.b_2.a.
 */
package app.graphql.adapters2

import app.blocks.LiveBlockQuery

object ItemCountsWriter {
    fun writeFields(
        writer: tb.g_2,
        value: LiveBlockQuery,
        customScalarAdapters: pb.e0_2,
        withDefaultValues: Boolean
    ) {
        writer.G("id")
        pb.b_2.a.toJson(writer, customScalarAdapters, value.id)

        writer.G("itemsCount")
        pb.b_2.b.toJson(writer, customScalarAdapters, value.itemsCount)

        writer.G("programCount")
        pb.b_2.b.toJson(writer, customScalarAdapters, value.programCount)
    }
}
