package app.graphql.adapter

import app.graphql.query.GetMovieWatchNextQuery.Movie
import app.graphql.query.GetMovieWatchNextQuery.WatchNext

object WatchNextAdapter : pb.a_2<Movie> {
    override fun fromJson(reader: tb.f_2, customScalarAdapters: pb.e0_2): Movie {
        var watchNext: WatchNext? = null

        while (true) {
            when (reader.b2(NAMES)) {
                0 -> watchNext = pb.b_2.b(pb.b_2.d(LabelAssetResponseAdapter, false, 1, null)).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // watchNext is optional: if the key is absent, Movie gets null, and if it is repeated, the
        // last read wins.
        return Movie(watchNext = watchNext)
    }

    override fun toJson(writer: tb.g_2, customScalarAdapters: pb.e0_2, value: Movie) {
        writer.G("watchNext")
        pb.b_2.b(pb.b_2.d(LabelAssetResponseAdapter, false, 1, null)).toJson(writer, customScalarAdapters, value.watchNext)
    }

    private val NAMES = listOf("watchNext")
}
