/*
 * Writes a StandardBlockQuery's blockId and then its itemsCount to the writer. For each field it
 * passes the name string first and then hands the value to a toJson call.
 */
package app.graphql.adapters2

import app.blocks.StandardBlockQuery

object BlockIdCountWriter {
    fun writeFields(
        writer: tb.g_2,
        value: StandardBlockQuery,
        customScalarAdapters: pb.e0_2,
        withDefaultValues: Boolean
    ) {
        writer.G("blockId")
        pb.b_2.a.toJson(writer, customScalarAdapters, value.blockId)

        writer.G("itemsCount")
        pb.b_2.b.toJson(writer, customScalarAdapters, value.itemsCount)
    }
}
