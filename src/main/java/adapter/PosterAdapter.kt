/*
 * Reads and writes an ExtraItemParent.Poster as a JSON object with a single required string field,
 * url.
 */
package adapter

import apollo.api.Adapter
import apollo.api.CustomScalarAdapters
import apollo.api.StringAdapter
import json.JsonReader
import json.JsonWriter
import apollo.api.missingField

object PosterAdapter : Adapter<ExtraItemParent.Poster> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ExtraItemParent.Poster {
        var url: String? = null

        while (true) {
            // Index 0 is the only match; any other result from selectName ends the loop.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> url = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Input {"url":"p"} gives Poster(url="p"); an unmatched url is handed to missingField
        // rather than stored as null.
        return ExtraItemParent.Poster(
            url = url ?: missingField(reader, "url")
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ExtraItemParent.Poster) {
        writer.name("url")
        StringAdapter.toJson(writer, customScalarAdapters, value.url)
    }

    private val RESPONSE_NAMES = listOf(
        "url"
    )
}
