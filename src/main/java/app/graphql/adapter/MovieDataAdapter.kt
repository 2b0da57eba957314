/*
 * Maps the query's Data to and from its one "movie" field. The field is read and written through
 * MovieBookmarkAdapter, wrapped first by b_2.c with true and then by b_2.b.
 */
package app.graphql.adapter

import app.graphql.query.MovieDetailQuery
import apollo.api.a_2
import apollo.api.b_2
import apollo.api.e0_2
import tb.f_2
import tb.g_2
import kotlin.collections.listOf

object MovieDataAdapter : a_2<MovieDetailQuery.Data> {
    override fun fromJson(reader: f_2, customScalarAdapters: e0_2): MovieDetailQuery.Data {
        var _movie: MovieDetailQuery.Movie?

        _movie = null
        loop@ while (true) {
            when (reader.b2(RESPONSE_NAMES)) {
                // If no result is 0, _movie stays null and Data is built with null.
                0 -> { _movie = b_2.b(b_2.c(MovieBookmarkAdapter, true)).fromJson(reader, customScalarAdapters) }
                else -> break@loop
            }
        }
        return MovieDetailQuery.Data(_movie)
    }

    override fun toJson(writer: g_2, customScalarAdapters: e0_2, value: MovieDetailQuery.Data) {
        writer.G("movie")
        // The movie key is written even when value.movie is null, and that null is handed to the
        // wrapped adapter.
        b_2.b(b_2.c(MovieBookmarkAdapter, true)).toJson(writer, customScalarAdapters, value.movie)
    }

    private val RESPONSE_NAMES = listOf("movie")
}
