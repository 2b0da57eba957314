/*
 * Writes a LandscapeBlockQuery's blockId, itemsCount and isPersonalized to the writer in that
 * fixed order. Each field name is emitted immediately before its value.
 */
package app.graphql.adapters2

import app.blocks.LandscapeBlockQuery

public object BlockVariablesWriter {
    public fun writeBlockFields(
        writer: tb.g_2,
        value: LandscapeBlockQuery,
        customScalarAdapters: pb.e0_2,
        withDefaultValues: Boolean,
    ) {
        writer.G("blockId")
        pb.b_2.a.toJson(writer, customScalarAdapters, value.blockId)

        writer.G("itemsCount")
        pb.b_2.b.toJson(writer, customScalarAdapters, value.itemsCount)

        writer.G("isPersonalized")
        pb.b_2.f.toJson(writer, customScalarAdapters, value.isPersonalized)
    }
}
