/*
 * Converts an ExtraItemParent.Thumbnail to and from a JSON object whose only field is the required
 * string url.
 */
package adapter

import apollo.api.Adapter
import apollo.api.CustomScalarAdapters
import apollo.api.StringAdapter
import json.JsonReader
import json.JsonWriter
import apollo.api.missingField

object ThumbnailAdapter : Adapter<ExtraItemParent.Thumbnail> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ExtraItemParent.Thumbnail {
        var url: String? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // Index 0 means url. A second url key replaces the first, and any other result
                // ends the loop.
                0 -> url = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return ExtraItemParent.Thumbnail(
            url = url ?: missingField(reader, "url")
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ExtraItemParent.Thumbnail) {
        // Only the name and value are written, so the writer must already be inside an object.
        writer.name("url")
        StringAdapter.toJson(writer, customScalarAdapters, value.url)
    }

    private val RESPONSE_NAMES = listOf(
        "url"
    )
}
