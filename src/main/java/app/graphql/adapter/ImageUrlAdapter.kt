/*
 * Converts PlaybackController's TitleImageAlt, a single required url string, between JSON and
 * objects.
 */
package app.graphql.adapter

import app.graphql.query.PlaybackController.TitleImageAlt
import apollo.api.Adapter
import apollo.api.Adapters
import apollo.api.Assertions
import apollo.api.CustomScalarAdapters
import json.JsonReader
import json.JsonWriter

object ImageUrlAdapter : Adapter<TitleImageAlt> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TitleImageAlt {
        var url: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // StringAdapter is the non-null string adapter, so url is treated as required.
                0 -> url = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // checkNotNull fails with the Assertions.missingField message when no url was read, for
        // example for an empty object {}.
        return TitleImageAlt(
            url = checkNotNull(url) { Assertions.missingField(reader, "url") }
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TitleImageAlt) {
        writer.name("url")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.url)
    }

    private val RESPONSE_NAMES = listOf(
        "url"
    )
}
