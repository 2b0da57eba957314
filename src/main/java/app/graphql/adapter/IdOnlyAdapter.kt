/*
 * Converts PageQuery.Compilation1 to and from JSON through a single required string field,
 * selected by its index in RESPONSE_NAMES.
 */
package app.graphql.adapter

import apollo.api.Adapter
import apollo.api.Adapters
import apollo.api.CustomScalarAdapters
import apollo.api.f_2
import app.graphql.query.PageQuery
import json.JsonReader
import json.JsonWriter

/**
 * Keeps only the id of the compilation item's compilation. No other field of the object is captured.
 */
object IdOnlyAdapter : Adapter<PageQuery.Compilation1> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PageQuery.Compilation1 { var _id: String? = null
        while (true) {
            // RESPONSE_NAMES holds one entry, so only index 0 stores a value and any other result
            // ends the loop.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _id = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // id has no null default; when no id was read, f_2.a is called with the reader and "id"
        // instead.
        return PageQuery.Compilation1(
            id = _id ?: f_2.a(reader, "id")
        )
    }

    /**
     * Writes only the id pair, without beginning or ending the enclosing object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PageQuery.Compilation1) {
        writer.name("id")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
    private val RESPONSE_NAMES = listOf<String>(
                "id",
            )
}
