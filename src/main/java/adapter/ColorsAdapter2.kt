/*
 * Maps a Branding.Colors to and from a JSON object with two string fields. fromJson keeps reading
 * names until selectName returns neither 0 nor 1, then builds the object, and toJson writes the
 * fields in the RESPONSE_NAMES order.
 */
package adapter

import apollo.api.Adapter
import apollo.api.CustomScalarAdapters
import apollo.api.StringAdapter
import json.JsonReader
import json.JsonWriter
import apollo.api.missingField

object ColorsAdapter2 : Adapter<Branding.Colors> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Branding.Colors {
        var accentColor: String? = null
        var vibrantColor: String? = null

        while (true) {
            // Index 0 is accentColor and 1 is vibrantColor, so the order of RESPONSE_NAMES must
            // match these branches; the keys may arrive in either order.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> accentColor = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> vibrantColor = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Each field missing from the input goes through missingField separately, with accentColor
        // checked first.
        return Branding.Colors(
            accentColor = accentColor ?: missingField(reader, "accentColor"),
            vibrantColor = vibrantColor ?: missingField(reader, "vibrantColor")
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Branding.Colors) {
        writer.name("accentColor")
        StringAdapter.toJson(writer, customScalarAdapters, value.accentColor)
        writer.name("vibrantColor")
        StringAdapter.toJson(writer, customScalarAdapters, value.vibrantColor)
    }

    private val RESPONSE_NAMES = listOf(
        "accentColor",
        "vibrantColor"
    )
}
