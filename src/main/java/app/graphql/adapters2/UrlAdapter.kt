/*
 * Converts the top-10 image object, whose only member "url" is a required string, to and from
 * JSON.
 */
package app.graphql.adapters2

import apollo.api.Adapter
import apollo.api.Adapters
import apollo.api.CustomScalarAdapters
import apollo.api.json.JsonReader
import apollo.api.json.JsonWriter
import apollo.api.missingField
import app.blocks.Top10BlockAssetsQuery.Image as Image2

object UrlAdapter : Adapter<Image2> {
    private val FIELD_NAMES = listOf("url")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): Image2 {
        var url: String? = null

        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> url = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A response without "url" fails through missingField instead of producing an image with
        // no URL.
        return Image2(
            url = url ?: missingField(reader, "url")
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: Image2,
    ) {
        // Only the name and value are written here. The surrounding object is opened and closed by
        // whatever adapter wraps this one, such as Adapters.obj.
        writer.name("url")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
}
