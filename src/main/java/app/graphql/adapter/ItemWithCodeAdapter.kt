/*
 * Converts the JSON for a compilation's Livestream into a Livestream value, and back; id and title
 * are required, while agofCode and quality are optional. fromJson fills four locals as matching
 * names appear, then builds the value. toJson writes all four names in list order, null values
 * included.
 */
package app.graphql.adapter

import apollo.api.Adapter
import apollo.api.Adapters
import apollo.api.CustomScalarAdapters
import apollo.api.missingField
import app.adapters.EnumValueThirteenAdapter
import app.graphql.VideoQuality
import app.graphql.query.GetCompilationByIdQuery
import json.JsonReader
import json.JsonWriter2

// Adapter for GetCompilationByIdQuery.Livestream
object ItemWithCodeAdapter: Adapter<GetCompilationByIdQuery.Livestream> {
    /**
     * The when branches in fromJson match on positions 0 to 3 of this list, so reordering these
     * names requires reordering the branches.
     */
    private val NAMES: List<String> = listOf(
        "id",
        "agofCode",
        "title",
        "quality"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetCompilationByIdQuery.Livestream {
        var __id: String? = null
        var __agofCode: String? = null
        var __title: String? = null
        var __quality: VideoQuality? = null
        while (true) {
            when (reader.selectName(NAMES)) {
                0 -> __id = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
                1 -> __agofCode = Adapters.nullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> __title = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
                // Adapters.nullable wraps EnumValueThirteenAdapter so that a JSON null yields a
                // null VideoQuality without reaching that adapter.
                3 -> __quality = Adapters.nullable(EnumValueThirteenAdapter).fromJson(reader, customScalarAdapters)
                else ->  break
            }
        }
        // id and title are required and go to missingField when absent, while agofCode and quality
        // may stay null, so {"id":"1","title":"t"} alone is enough to build a Livestream.
        return GetCompilationByIdQuery.Livestream(
            id = __id ?: missingField(reader, "id"),
            agofCode = __agofCode,
            title = __title ?: missingField(reader, "title"),
            quality = __quality
        )
    }

    override fun toJson(writer: JsonWriter2, customScalarAdapters: CustomScalarAdapters, value: GetCompilationByIdQuery.Livestream) {
        writer.name("id")
        Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("agofCode")
        Adapters.nullableStringAdapter.toJson(writer, customScalarAdapters, value.agofCode)
        writer.name("title")
        Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.title)
        writer.name("quality")
        // The same nullable wrapping is used when writing, so a null quality is written as JSON
        // null.
        Adapters.nullable(EnumValueThirteenAdapter).toJson(writer, customScalarAdapters, value.quality)
    }
}
