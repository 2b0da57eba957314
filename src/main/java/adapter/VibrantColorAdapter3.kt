/*
 * Converts a Branding.VibrantColor to and from a JSON object with one required string field,
 * vibrantColor.
 */
package adapter

import apollo.api.Adapter
import apollo.api.CustomScalarAdapters
import apollo.api.StringAdapter
import json.JsonReader
import json.JsonWriter
import apollo.api.missingField

object VibrantColorAdapter3 : Adapter<Branding.VibrantColor> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Branding.VibrantColor {
        var vibrantColor: String? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // Index 0 refers to vibrantColor, the only entry in RESPONSE_NAMES; any other
                // result ends reading.
                0 -> vibrantColor = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // A missing vibrantColor is handed to missingField instead of null, while
        // {"vibrantColor":"v"} gives VibrantColor(vibrantColor="v").
        return Branding.VibrantColor(
            vibrantColor = vibrantColor ?: missingField(reader, "vibrantColor")
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Branding.VibrantColor) {
        // Only the name and value are emitted, so the writer must already be inside an object.
        writer.name("vibrantColor")
        StringAdapter.toJson(writer, customScalarAdapters, value.vibrantColor)
    }

    private val RESPONSE_NAMES = listOf(
        "vibrantColor"
    )
}
