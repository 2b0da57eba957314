/*
 * Converts a player metadata still image, a single required url string, between JSON and
 * StillImage7.
 */
package app.graphql.adapter

import app.graphql.query.PlayerMetadataByAssetIdQuery.StillImage7
import apollo.api.Adapter
import apollo.api.Adapters
import apollo.api.Assertions
import apollo.api.CustomScalarAdapters
import json.JsonReader
import json.JsonWriter

object UrlAdapter7 : Adapter<StillImage7> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StillImage7 {
        var url: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // The non-null StringAdapter is used, so url is treated as a required value.
                0 -> url = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // When no url name was seen, checkNotNull raises with the message from
        // Assertions.missingField rather than building a StillImage7 with a null url.
        return StillImage7(
            url = checkNotNull(url) { Assertions.missingField(reader, "url") }
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: StillImage7) {
        writer.name("url")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.url)
    }

    private val RESPONSE_NAMES = listOf(
        "url"
    )
}
