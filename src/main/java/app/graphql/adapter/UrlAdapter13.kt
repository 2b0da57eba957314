/*
 * Maps the Logo of GetCompilationByIdQuery to and from a JSON object with a single required string
 * url.
 */
package app.graphql.adapter

import apollo.api.Adapter
import apollo.api.Adapters
import apollo.api.Assertions
import apollo.api.CustomScalarAdapters
import apollo.api.json.JsonReader
import apollo.api.json.JsonWriter
import app.graphql.query.GetCompilationByIdQuery.Logo

object UrlAdapter13: Adapter<Logo> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Logo {
        var url: String? = null

        while(true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> url = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // If no url key was matched, url is still null, and Assertions.missingField is called with
        // the reader and "url" instead of building a Logo.
        return Logo(
                url ?: Assertions.missingField(reader, "url")
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Logo) {
        writer.name("url")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.url)
    }

    private val FIELD_NAMES = listOf("url")
}
