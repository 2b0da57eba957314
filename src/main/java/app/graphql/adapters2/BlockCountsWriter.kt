/*
 * Writes the blockId string and the itemsCount integer of a grid block query as two members. They
 * go into a JSON object that the caller has already opened and will close, because name() is only
 * valid inside an object.
 */
package app.graphql.adapters2

import apollo.api.Adapters
import apollo.api.CustomScalarAdapters
import apollo.api.json.JsonWriter
import app.blocks.GridBlockQuery

object BlockCountsWriter {
    fun writeBlockCounts(
        writer: JsonWriter,
        value: GridBlockQuery,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean
    ) {
        writer.apply {

            name("blockId")
            Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.blockId)

            name("itemsCount")
            Adapters.IntAdapter.toJson(writer, customScalarAdapters, value.itemsCount)
        }
    }
}
