/*
 * Maps a Branding.ProfileImage to and from a JSON object carrying one required string, url.
 */
package adapter

import apollo.api.Adapter
import apollo.api.CustomScalarAdapters
import apollo.api.StringAdapter
import json.JsonReader
import json.JsonWriter
import apollo.api.missingField

object ProfileUrlAdapter : Adapter<Branding.ProfileImage> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Branding.ProfileImage {
        var url: String? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // StringAdapter is used here, not the NullableStringAdapter of the name adapters,
                // because url is a required value.
                0 -> url = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // When no url key was matched, missingField(reader, "url") produces the value rather than
        // null.
        return Branding.ProfileImage(
            url = url ?: missingField(reader, "url")
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Branding.ProfileImage) {
        writer.name("url")
        StringAdapter.toJson(writer, customScalarAdapters, value.url)
    }

    private val RESPONSE_NAMES = listOf(
        "url"
    )
}
