/*
 * Converts a Branding.AccentColor to and from a JSON object holding one string field, accentColor;
 * fromJson matches names by their index in RESPONSE_NAMES, and toJson writes the same single name
 * back.
 */
package adapter

import apollo.api.Adapter
import apollo.api.CustomScalarAdapters
import apollo.api.StringAdapter
import json.JsonReader
import json.JsonWriter
import apollo.api.missingField

object AccentColorAdapter : Adapter<Branding.AccentColor> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Branding.AccentColor {
        var accentColor: String? = null

        while (true) {
            // A selectName result of 0 means the next name is accentColor, and any other result
            // ends the loop; a repeated key simply overwrites the earlier value.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> accentColor = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return Branding.AccentColor(
            accentColor = accentColor ?: missingField(reader, "accentColor")
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Branding.AccentColor) {
        writer.name("accentColor")
        StringAdapter.toJson(writer, customScalarAdapters, value.accentColor)
    }

    private val RESPONSE_NAMES = listOf(
        "accentColor"
    )
}
