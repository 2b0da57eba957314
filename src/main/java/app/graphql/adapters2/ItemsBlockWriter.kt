/*
 * Passes blockId and then itemsCount of a ResumeBlockQuery to the writer, each key followed by its
 * own pb.b_2 toJson call, in this fixed order.
 */
package app.graphql.adapters2

import app.blocks.ResumeBlockQuery

object ItemsBlockWriter {
    fun writeTo(
        writer: tb.g_2,
        value: ResumeBlockQuery,
        customScalarAdapters: pb.e0_2,
        withDefaultValues: Boolean
    ) {

        writer.G("blockId")
        pb.b_2.a.toJson(writer, customScalarAdapters, value.blockId)
        writer.G("itemsCount")
        pb.b_2.b.toJson(writer, customScalarAdapters, value.itemsCount)
    }
}
