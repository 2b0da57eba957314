/*
 * Converts an ExtraItemParent.Name to and from a JSON object whose one field, name, may be null.
 */
package adapter

import apollo.api.Adapter
import apollo.api.CustomScalarAdapters
import apollo.api.NullableStringAdapter
import json.JsonReader
import json.JsonWriter

object NameAdapter4 : Adapter<ExtraItemParent.Name> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ExtraItemParent.Name {
        var name: String? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // A repeated name key overwrites the earlier value, and any other selectName
                // result ends reading.
                0 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // An absent name and a JSON-null name both yield Name(name = null), because no
        // missingField check applies.
        return ExtraItemParent.Name(name = name)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ExtraItemParent.Name) {
        writer.name("name")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
    }

    private val RESPONSE_NAMES = listOf(
        "name"
    )
}
