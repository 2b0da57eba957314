/*
 * Reads and writes a Branding.Hero as a JSON object whose only field is the string url.
 */
package adapter

import apollo.api.Adapter
import apollo.api.CustomScalarAdapters
import apollo.api.StringAdapter
import json.JsonReader
import json.JsonWriter
import apollo.api.missingField

object HeroAdapter : Adapter<Branding.Hero> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Branding.Hero {
        var url: String? = null

        while (true) {
            // Any result other than 0 stops the loop, so url keeps the last value read for that
            // key, or stays null for the missingField check below.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> url = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return Branding.Hero(
            url = url ?: missingField(reader, "url")
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Branding.Hero) {
        // No beginObject or endObject is written here, so the writer must already be positioned
        // inside an object.
        writer.name("url")
        StringAdapter.toJson(writer, customScalarAdapters, value.url)
    }

    private val RESPONSE_NAMES = listOf(
        "url"
    )
}
