/*
 * Reads and writes GetMovieWatchNextQuery.Data, whose only field, "movie", goes through
 * WatchNextAdapter wrapped by pb.b_2.d and pb.b_2.b. toJson builds the same chain, so written data
 * matches what fromJson reads.
 */
package app.graphql.adapter

import app.graphql.query.GetMovieWatchNextQuery
import java.io.IOException

/**
 * @see Data
 */
object MovieWrapperResponseAdapter : pb.a_2<GetMovieWatchNextQuery.Data> {
    private val RESPONSE_KEYS = listOf(
        MOVIE,
    )

    private const val MOVIE = "movie"

    @Throws(IOException::class)
    override fun fromJson(
        reader: tb.f_2,
        customScalarAdapters: pb.e0_2,
    ): GetMovieWatchNextQuery.Data {
        var movie: GetMovieWatchNextQuery.Movie? = null
        // Reading continues while reader.b2 returns 0. Without a "movie" key Data gets null, and a
        // repeated key keeps the last value.
        while (reader.b2(RESPONSE_KEYS) == 0) {
            movie = pb.b_2.b(
                    pb.b_2.d(WatchNextAdapter, false, 1, null)
                )
                .fromJson(reader, customScalarAdapters)
        }
        return GetMovieWatchNextQuery.Data(movie)
    }

    @Throws(IOException::class)
    override fun toJson(
        writer: tb.g_2,
        customScalarAdapters: pb.e0_2,
        value: GetMovieWatchNextQuery.Data,
    ) {
        writer.G(MOVIE)
        pb.b_2.b(
                pb.b_2.d(WatchNextAdapter, false, 1, null)
            )
            .toJson(writer, customScalarAdapters, value.movie)
    }
}
