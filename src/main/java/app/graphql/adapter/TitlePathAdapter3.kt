/*
 * Converts the Brand2 selection of PlayerPlaylistMetadataByPlaylistIdQuery, made of a required
 * title and an optional path, between JSON and Kotlin.
 */
package app.graphql.adapter

import apollo.api.Adapter
import apollo.api.Adapters
import apollo.api.CustomScalarAdapters
import apollo.api.FieldErrors
import app.graphql.query.PlaybackController as PlayerPlaylistMetadataByPlaylistIdQuery
import json.JsonReader
import json.JsonWriter2

object TitlePathAdapter3 : Adapter<PlayerPlaylistMetadataByPlaylistIdQuery.Brand2> {

    private val RESPONSE_NAMES: List<String> = listOf("title", "path")

    override fun fromJson(
        reader: JsonReader, 
        customScalarAdapters: CustomScalarAdapters
    ): PlayerPlaylistMetadataByPlaylistIdQuery.Brand2 {
        var title: String? = null
        var path: String? = null

        // Names are read until selectName returns an index other than 0 or 1. title must be a
        // non-null string, while path may be null or absent.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> title = Adapters.RequiredStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> path = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A missing title goes to FieldErrors.missingField, but a missing path just stays null.
        // For example, {"title": "A"} yields Brand2(title = "A", path = null).
        return PlayerPlaylistMetadataByPlaylistIdQuery.Brand2(
            title = title ?: FieldErrors.missingField(reader, "title"),
            path = path,
        )
    }

    override fun toJson(
        writer: JsonWriter2, 
        customScalarAdapters: CustomScalarAdapters, 
        value: PlayerPlaylistMetadataByPlaylistIdQuery.Brand2
    ) {
        writer.name("title")
        Adapters.RequiredStringAdapter.toJson(writer, customScalarAdapters, value.title)
        writer.name("path")
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.path)
    }
}
