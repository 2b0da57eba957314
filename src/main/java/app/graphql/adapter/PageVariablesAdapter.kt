/*
 * Writes the four variables of CompilationItemListQuery as name/value pairs in a fixed order: id,
 * offset, first and includeResumePosition.
 */
package app.graphql.adapter

import apollo.api.BooleanAdapter
import apollo.api.CustomScalarAdapters
import apollo.api.IntAdapter
import apollo.api.StringAdapter
import apollo.api.json.JsonWriter

internal object PageVariablesAdapter {
    fun writeVariables(
        writer: JsonWriter,
        value: app.graphql.query.CompilationItemListQuery,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean
    ) {
            // No beginObject or endObject is emitted here, so the caller must have the writer
            // positioned inside the variables object.
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("offset")
            IntAdapter.toJson(writer, customScalarAdapters, value.offset)
            writer.name("first")
          IntAdapter.toJson(writer, customScalarAdapters, value.first)
            writer.name("includeResumePosition")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.includeResumePosition)
    }

}
