/*
 * Converts PageQuery.IdData2, an object with a single required id string, between JSON and Kotlin.
 */
package app.graphql.adapter

import apollo.api.Adapter
import apollo.api.Adapters
import apollo.api.CustomScalarAdapters
import apollo.api.FieldErrors
import app.graphql.query.PageQuery
import json.JsonReader
import json.JsonWriter2

object IdOnlyAdapter4 : Adapter<PageQuery.IdData2> {

    private val RESPONSE_NAMES: List<String> = listOf("id")

    override fun fromJson(
        reader: JsonReader, 
        customScalarAdapters: CustomScalarAdapters
    ): PageQuery.IdData2 {
        var id: String? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = Adapters.RequiredStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // If no "id" name was matched before the loop ended, id is still null, and
        // FieldErrors.missingField is called with the reader instead of creating an IdData2.
        return PageQuery.IdData2(
            id = id ?: FieldErrors.missingField(reader, "id"),
        )
    }

    override fun toJson(
        writer: JsonWriter2, 
        customScalarAdapters: CustomScalarAdapters, 
        value: PageQuery.IdData2
    ) {
        // Writes the pair without opening or closing an object; the caller owns the enclosing
        // braces.
        writer.name("id")
        Adapters.RequiredStringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
}
