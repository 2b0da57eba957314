/*
 * Converts a JSON object with two required string fields, accentColor and vibrantColor, into
 * ExtraItemParent.ExtraColors and writes it back in the same key order. fromJson accepts the keys
 * in any order and checks only after the loop that both arrived. toJson emits just the name/value
 * pairs, with no beginObject or endObject, so the enclosing object has to come from the caller.
 */
package adapter

import apollo.api.Adapter
import apollo.api.Adapters
import apollo.api.CustomScalarAdapters
import apollo.api.missingField
import json.JsonReader
import json.JsonWriter2

object ColorsAdapter3 : Adapter<ExtraItemParent.ExtraColors> {
    /**
     * selectName returns a position in this list, so the branches 0 and 1 below must keep this
     * order.
     */
    private val COLOR_FIELDS = listOf("accentColor", "vibrantColor")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ExtraItemParent.ExtraColors {
        var accentColor: String? = null
        var vibrantColor: String? = null

        while (true) {
            when (reader.selectName(COLOR_FIELDS)) {
                0 -> accentColor = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> vibrantColor = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        if (accentColor == null) {
            missingField(reader, "accentColor")
        }
        if (vibrantColor == null) {
            missingField(reader, "vibrantColor")
        }
        return ExtraItemParent.ExtraColors(
            accentColor = accentColor,
            vibrantColor = vibrantColor,
        )
    }

    override fun toJson(writer: JsonWriter2, customScalarAdapters: CustomScalarAdapters, value: ExtraItemParent.ExtraColors) {
        writer.name("accentColor")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.accentColor)

        writer.name("vibrantColor")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.vibrantColor)
    }
}
