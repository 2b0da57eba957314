/*
 * Maps a Livestream of GetEpisodeByIdQuery to and from JSON. fromJson fills local variables as
 * matching names come up, in any order, and builds the object when the loop ends. toJson writes
 * the four fields in one fixed order.
 */
package app.graphql.adapter

import app.adapters.EnumValueThirteenAdapter
import app.graphql.VideoQuality
import app.graphql.query.GetEpisodeByIdQuery
import apollo.api.Adapter
import apollo.api.Adapters
import apollo.api.CustomScalarAdapters
import apollo.api.f_2
import json.JsonReader
import json.JsonWriter

/**
 * The livestream of an episode's series brand: id and title are required, agofCode and quality
 * may be null.
 */
object AgofAssetAdapter : Adapter<GetEpisodeByIdQuery.Livestream> {
    /**
     * The position of each name is the branch number that fromJson matches, so reordering this
     * list breaks the mapping.
     */
    private val RESPONSE_NAMES = listOf("id", "agofCode", "title", "quality")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetEpisodeByIdQuery.Livestream {
        var id: String? = null
        var agofCode: String? = null
        var title: String? = null
        var quality: VideoQuality? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> agofCode = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> title = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                // quality is decoded by EnumValueThirteenAdapter, wrapped so that a null value is
                // accepted.
                3 -> quality = Adapters.nullable(EnumValueThirteenAdapter).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A missing id or title is passed with its field name to f_2.a; a missing agofCode or
        // quality simply stays null.
        return GetEpisodeByIdQuery.Livestream(
            id = id ?: f_2.a(reader, "id"),
            agofCode = agofCode,
            title = title ?: f_2.a(reader, "title"),
            quality = quality,
        )
    }

    /**
     * Writes every field, null ones included, with the same adapters that fromJson reads them
     * with.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetEpisodeByIdQuery.Livestream) {
        writer.name("id")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("agofCode")
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.agofCode)
        writer.name("title")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.title)
        writer.name("quality")
        Adapters.nullable(EnumValueThirteenAdapter).toJson(writer, customScalarAdapters, value.quality)
    }
}
