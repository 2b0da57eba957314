/*
 * Reads and writes the TitleImage shape of PlayerMetadataByAssetIdQuery, an object whose only key,
 * url, is a required string. fromJson collects it in one pass, and toJson writes it back under the
 * same name.
 */
package app.graphql.adapter

import app.graphql.query.PlayerMetadataByAssetIdQuery
import apollo.api.Adapter
import apollo.api.Adapters
import apollo.api.CustomScalarAdapters
import apollo.api.FieldErrors
import apollo.api.json.JsonReader
import apollo.api.json.JsonWriter

object UrlAdapter12 : Adapter<PlayerMetadataByAssetIdQuery.TitleImage> {
    private val RESPONSE_NAMES = listOf(
        "url"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PlayerMetadataByAssetIdQuery.TitleImage {
        var url: String? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> url = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // If the loop ended without a url, missingField fails the read instead of returning an
        // image that has no url.
        return PlayerMetadataByAssetIdQuery.TitleImage(
            url = url ?: FieldErrors.missingField(reader, "url")
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PlayerMetadataByAssetIdQuery.TitleImage) {
        writer.name("url")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
}
