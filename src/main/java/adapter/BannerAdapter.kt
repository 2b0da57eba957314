/*
 * Reads and writes a Branding.Banner as a JSON object with a single required string field, url,
 * matched by its index in RESPONSE_NAMES.
 */
package adapter

import apollo.api.Adapter
import apollo.api.CustomScalarAdapters
import apollo.api.StringAdapter
import json.JsonReader
import json.JsonWriter
import apollo.api.missingField

object BannerAdapter : Adapter<Branding.Banner> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Branding.Banner {
        var url: String? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> url = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // For input {"url":"a"} this builds Banner(url="a"); if no url key was matched,
        // missingField(reader, "url") supplies the value instead of null.
        return Branding.Banner(
            url = url ?: missingField(reader, "url")
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Branding.Banner) {
        writer.name("url")
        StringAdapter.toJson(writer, customScalarAdapters, value.url)
    }

    private val RESPONSE_NAMES = listOf(
        "url"
    )
}
