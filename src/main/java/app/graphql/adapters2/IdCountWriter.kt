/*
 * Writes a FeaturedBlockQuery's id and then its itemCount to the writer. Each field is a name
 * string followed by a toJson call for its value.
 */
package app.graphql.adapters2

import app.blocks.FeaturedBlockQuery

object IdCountWriter {
    fun writeFields(
        writer: tb.g_2,
        value: FeaturedBlockQuery,
        customScalarAdapters: pb.e0_2,
        withDefaultValues: Boolean
    ) {
        writer.G("id")
        pb.b_2.a.toJson(writer, customScalarAdapters, value.id)

        writer.G("itemCount")
        pb.b_2.b.toJson(writer, customScalarAdapters, value.itemCount)
    }
}
