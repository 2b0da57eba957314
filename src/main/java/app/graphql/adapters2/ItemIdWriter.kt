/*
 * Writes the query's id as a single "id" string member into a JSON object the caller has opened.
 * Nothing else is written.
 */
package app.graphql.adapters2

import apollo.api.Adapters
import apollo.api.CustomScalarAdapters
import apollo.api.json.JsonWriter
import app.blocks.SolreTraBlockQuery

object ItemIdWriter {
    fun writeId(
        writer: JsonWriter,
        value: SolreTraBlockQuery,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean
    ) {
        writer.name("id")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
}
