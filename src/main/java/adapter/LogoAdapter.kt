/*
 * Reads and writes an ExtraItemParent.Logo as a JSON object holding a single required string, url.
 */
package adapter

import apollo.api.Adapter
import apollo.api.CustomScalarAdapters
import apollo.api.StringAdapter
import json.JsonReader
import json.JsonWriter
import apollo.api.missingField

object LogoAdapter : Adapter<ExtraItemParent.Logo> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ExtraItemParent.Logo {
        var url: String? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // Index 0 matches url, and every other selectName result ends the loop.
                0 -> url = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // For {"url":"l"} the result is Logo(url="l"); without a matched url key,
        // missingField(reader, "url") is used instead.
        return ExtraItemParent.Logo(
            url = url ?: missingField(reader, "url")
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ExtraItemParent.Logo) {
        writer.name("url")
        StringAdapter.toJson(writer, customScalarAdapters, value.url)
    }

    private val RESPONSE_NAMES = listOf(
        "url"
    )
}
