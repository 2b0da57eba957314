/*
 * Converts a Brand1 object, with a required title and an optional path, between JSON and its
 * Kotlin value. fromJson gathers both fields in any order and builds Brand1 after the loop. toJson
 * writes title and then path, with JSON null for a null path.
 */
package app.graphql.adapter

import apollo.api.Adapter
import apollo.api.Adapters
import apollo.api.CustomScalarAdapters
import apollo.api.missingField
import app.graphql.query.PlayerMetadataByAssetIdQuery
import json.JsonReader
import json.JsonWriter2

// Adapter for PlayerMetadataByAssetIdQuery.Brand1
object TitlePathAdapter4: Adapter<PlayerMetadataByAssetIdQuery.Brand1> {
    private val NAMES: List<String> = listOf(
        "title",
        "path"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PlayerMetadataByAssetIdQuery.Brand1 {
        var __title: String? = null
        var __path: String? = null
        while (true) {
            // Position 0 maps to title and 1 to path, matching the order in NAMES; any other
            // result ends the loop.
            when (reader.selectName(NAMES)) {
                0 -> __title = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
                1 -> __path = Adapters.nullableStringAdapter.fromJson(reader, customScalarAdapters)
                else ->  break
            }
        }
        // Without a title, missingField takes the absent case; without a path, path is simply
        // null.
        return PlayerMetadataByAssetIdQuery.Brand1(
            title = __title ?: missingField(reader, "title"),
            path = __path
        )
    }

    override fun toJson(writer: JsonWriter2, customScalarAdapters: CustomScalarAdapters, value: PlayerMetadataByAssetIdQuery.Brand1) {
        writer.name("title")
        Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.title)
        writer.name("path")
        Adapters.nullableStringAdapter.toJson(writer, customScalarAdapters, value.path)
    }
}
