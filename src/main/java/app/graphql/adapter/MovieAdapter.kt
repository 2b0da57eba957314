/*
 * Converts the top-level data of PageQuery, which holds a single required movie object, between
 * JSON and MovieData. The movie's own fields are read and written by IdAdapter2, wrapped by
 * Adapters.obj.
 */
package app.graphql.adapter

import app.graphql.query.PageQuery.Movie
import app.graphql.query.PageQuery.MovieData
import apollo.api.Adapter
import apollo.api.Adapters
import apollo.api.Assertions
import apollo.api.CustomScalarAdapters
import json.JsonReader
import json.JsonWriter

/**
 *  Responses Adapter
 */
object MovieAdapter : Adapter<MovieData> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): MovieData {
        var _movie: Movie? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // Adapters.obj(IdAdapter2) parses the nested movie object; it is not wrapped in
                // Adapters.nullable, so the movie is expected to be present.
                0 -> _movie = Adapters.obj(IdAdapter2).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // An absent movie makes Assertions.missingField report the field instead of building
        // MovieData.
        return MovieData(
            _movie ?: Assertions.missingField(reader, "movie"),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: MovieData,
    ) {
        writer.name("movie")
        Adapters.obj(IdAdapter2).toJson(writer,customScalarAdapters,value.movie)
    }

    private val RESPONSE_NAMES =
        listOf(
            "movie",
        )
}
