/*
 * Converts an ExtraItemParent.Label to and from a JSON object with one nullable string field,
 * name.
 */
package adapter

import apollo.api.Adapter
import apollo.api.CustomScalarAdapters
import apollo.api.NullableStringAdapter
import json.JsonReader
import json.JsonWriter

object LabelAdapter : Adapter<ExtraItemParent.Label> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ExtraItemParent.Label {
        var name: String? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // NullableStringAdapter accepts a JSON null, and an absent name also stays null,
                // so unlike the url adapters no missingField check follows.
                0 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return ExtraItemParent.Label(
            name = name
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ExtraItemParent.Label) {
        // The name key is always written, and value.name is passed as is even when it is null.
        writer.name("name")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
    }

    private val RESPONSE_NAMES = listOf(
        "name"
    )
}
