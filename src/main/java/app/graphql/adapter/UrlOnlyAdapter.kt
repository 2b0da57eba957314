/*
 * Converts PlayerMetadataByAssetIdQuery.TitleImage3, an object with one required url string,
 * between JSON and Kotlin.
 */
package app.graphql.adapter

import apollo.api.Adapter
import apollo.api.Adapters
import apollo.api.CustomScalarAdapters
import apollo.api.FieldErrors
import app.graphql.query.PlayerMetadataByAssetIdQuery
import json.JsonReader
import json.JsonWriter2

object UrlOnlyAdapter : Adapter<PlayerMetadataByAssetIdQuery.TitleImage3> {

    private val RESPONSE_NAMES: List<String> = listOf("url")

    override fun fromJson(
        reader: JsonReader, 
        customScalarAdapters: CustomScalarAdapters
    ): PlayerMetadataByAssetIdQuery.TitleImage3 {
        var url: String? = null

        // Any selectName result other than 0 ends the loop, and a repeated "url" overwrites the
        // earlier value.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> url = Adapters.RequiredStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // If no url was seen, FieldErrors.missingField gets the reader and "url" instead of a
        // TitleImage3 being built.
        return PlayerMetadataByAssetIdQuery.TitleImage3(
            url = url ?: FieldErrors.missingField(reader, "url"),
        )
    }

    override fun toJson(
        writer: JsonWriter2, 
        customScalarAdapters: CustomScalarAdapters, 
        value: PlayerMetadataByAssetIdQuery.TitleImage3
    ) {
        // Writes just the pair into the object the caller has already opened.
        writer.name("url")
        Adapters.RequiredStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
}
