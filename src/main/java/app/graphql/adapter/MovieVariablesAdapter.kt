/*
 * Writes the three variables of MovieDetailQuery, which are movieId, includeBookmark and
 * includeTrailer, as named JSON values. The caller must already have opened the enclosing object.
 */
package app.graphql.adapter

import app.graphql.query.MovieDetailQuery
import apollo.api.Adapters
import apollo.api.CustomScalarAdapters
import json.JsonWriter

/**
 * Variables  Adapter
 */
object MovieVariablesAdapter {
    fun writeVariables(
        writer: JsonWriter,
        value: MovieDetailQuery,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean,
    ) {
        writer.name("movieId")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.movieId)
        writer.name("includeBookmark")
        // Both flags use the non-null BooleanAdapter, so each is always written as a boolean
        // value.
        Adapters.BooleanAdapter.toJson(writer, customScalarAdapters, value.includeBookmark)
        writer.name("includeTrailer")
        Adapters.BooleanAdapter.toJson(writer, customScalarAdapters, value.includeTrailer)
    }
}
