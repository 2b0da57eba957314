/*
 * Maps an object holding one required string, vibrantColor, to ExtraItemParent.VibrantColor and
 * writes it back as that single key.
 */
package adapter

import apollo.api.Adapter
import apollo.api.Adapters
import apollo.api.CustomScalarAdapters
import apollo.api.missingField
import json.JsonReader
import json.JsonWriter2

object VibrantColorAdapter5 : Adapter<ExtraItemParent.VibrantColor> {
    private val VIBRANT_COLOR_FIELDS = listOf("vibrantColor")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ExtraItemParent.VibrantColor {
        var vibrantColor: String? = null
        // Loops while selectName returns 0, so a repeated vibrantColor key keeps the last value
        // and any other result ends reading.
        while (reader.selectName(VIBRANT_COLOR_FIELDS) == 0) {
            vibrantColor = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
        }

        // If the key never appeared, missingField reports it under its JSON name.
        if (vibrantColor == null) {
            missingField(reader, "vibrantColor")
        }
        return ExtraItemParent.VibrantColor(
            vibrantColor = vibrantColor,
        )
    }

    override fun toJson(writer: JsonWriter2, customScalarAdapters: CustomScalarAdapters, value: ExtraItemParent.VibrantColor) {
        writer.name("vibrantColor")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.vibrantColor)
    }
}
