/*
 * Reads and writes an ExtraItemParent.Title2 as a JSON object with one nullable string field,
 * name.
 */
package adapter

import apollo.api.Adapter
import apollo.api.CustomScalarAdapters
import apollo.api.NullableStringAdapter
import json.JsonReader
import json.JsonWriter

object TitleAdapter2 : Adapter<ExtraItemParent.Title2> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ExtraItemParent.Title2 {
        var name: String? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // NullableStringAdapter lets a JSON null through, so name may stay null and is
                // passed on unchecked.
                0 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return ExtraItemParent.Title2(name = name)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ExtraItemParent.Title2) {
        // The name key is written even when value.name is null.
        writer.name("name")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
    }

    private val RESPONSE_NAMES = listOf(
        "name"
    )
}
