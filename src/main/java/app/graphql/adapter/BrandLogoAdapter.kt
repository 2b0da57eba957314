/*
 * Maps the brand object of the episode-by-id query to GetEpisodeByIdQuery.Brand1, handing the
 * nested logo and livestream objects to StreamUrlAdapter and AgofAssetAdapter. fromJson collects
 * six fields by their index in RESPONSE_NAMES and then builds the object. toJson writes them in
 * the same order, so both directions share one field order.
 */
package app.graphql.adapter

import apollo.api.Adapter
import apollo.api.Adapters
import apollo.api.CustomScalarAdapters
import apollo.api.f_2
import app.graphql.query.GetEpisodeByIdQuery
import json.JsonReader
import json.JsonWriter

object BrandLogoAdapter : Adapter<GetEpisodeByIdQuery.Brand1> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetEpisodeByIdQuery.Brand1 { var _id: String? = null
        var _logo: GetEpisodeByIdQuery.Logo? = null
        var _title: String? = null
        var _livestream: GetEpisodeByIdQuery.Livestream? = null
        var _logoOpacity: Int? = null
        var _path: String? = null
        while (true) {
            // Index n stands for RESPONSE_NAMES[n], so 4 is logoOpacity. Adding or reordering a
            // name means changing these branches and toJson with it.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _id = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                // logo is read as a non-null object, whereas livestream on the next branch goes
                // through the nullable wrapper and accepts a JSON null.
                1 -> _logo = Adapters.obj(StreamUrlAdapter).fromJson(reader, customScalarAdapters)
                2 -> _title = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                3 -> _livestream = Adapters.nullable(Adapters.obj(AgofAssetAdapter)).fromJson(reader, customScalarAdapters)
                4 -> _logoOpacity = Adapters.NullableIntAdapter.fromJson(reader, customScalarAdapters)
                5 -> _path = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // id, logo and title have no null default and go to f_2.a with their field name when
        // missing. livestream, logoOpacity and path simply stay null.
        return GetEpisodeByIdQuery.Brand1(
            id = _id ?: f_2.a(reader, "id"),
        logo = _logo ?: f_2.a(reader, "logo"),
        title = _title ?: f_2.a(reader, "title"),
        livestream = _livestream,
        logoOpacity = _logoOpacity,
        path = _path
        )
    }

    /**
     * Writes the fields only, leaving the opening and closing of the surrounding object to the
     * caller, as Adapters.obj does for nested objects in this package.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetEpisodeByIdQuery.Brand1) {
        writer.name("id")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("logo")
        Adapters.obj(StreamUrlAdapter).toJson(writer, customScalarAdapters, value.logo)
        writer.name("title")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.title)
        writer.name("livestream")
        Adapters.nullable(Adapters.obj(AgofAssetAdapter)).toJson(writer, customScalarAdapters, value.livestream)
        writer.name("logoOpacity")
        Adapters.NullableIntAdapter.toJson(writer, customScalarAdapters, value.logoOpacity)
        writer.name("path")
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.path)
    }
    private val RESPONSE_NAMES = listOf<String>(
                "id",
        "logo",
        "title",
        "livestream",
        "logoOpacity",
        "path",
            )
}
