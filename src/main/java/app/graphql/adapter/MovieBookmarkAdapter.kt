/*
 * Reads and writes MovieDetailQuery.Movie by combining __typename and isBookmarked with a
 * MovieFragment read from the same object. No __typename test decides whether the fragment is
 * read; it is read every time.
 */
package app.graphql.adapter

import app.graphql.query.MovieDetailQuery
import de.ixviren.graphql.schema.fragment.MovieFragment
import de.ixviren.graphql.schema.fragment.MovieFragmentImpl_ResponseAdapter

object MovieBookmarkAdapter : pb.a_2<MovieDetailQuery.Movie> {
    private val RESPONSE_NAMES = listOf("__typename", "isBookmarked")

    override fun fromJson(
        reader: tb.f_2,
        customScalarAdapters: pb.e0_2
    ): MovieDetailQuery.Movie {
        var __typename: String? = null
        var isBookmarked: Boolean? = null
        //region Fragment
        var movieFragment: MovieFragment? = null
        //endregion
        loop@ while (true) {
            when (reader.b2(RESPONSE_NAMES)) {
                0 -> __typename = pb.b_2.a.fromJson(reader, customScalarAdapters)
                // isBookmarked has no check and can end up null in the Movie.
                1 -> isBookmarked =
                    pb.b_2.l.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        //region Fragment
        // The fragment reads the whole object again from its start.
        reader.z()
        // The fragment is read before __typename is checked. A response missing __typename still
        // runs the fragment adapter, and the check throws only afterwards.
        movieFragment =
            MovieFragmentImpl_ResponseAdapter.MovieFragment.fromJson(reader, customScalarAdapters)
        //endregion
        check(__typename != null) { pb.f_2.a(reader, "__typename") }
        return MovieDetailQuery.Movie(__typename, isBookmarked, movieFragment)
    }

    override fun toJson(
        writer: tb.g_2,
        customScalarAdapters: pb.e0_2,
        value: MovieDetailQuery.Movie
    ) {
        writer.G("__typename")
        pb.b_2.a.toJson(writer, customScalarAdapters, value.__typename)
        writer.G("isBookmarked")
        pb.b_2.l.toJson(writer, customScalarAdapters, value.isBookmarked)
        // The fragment adapter gets the writer right after isBookmarked, with no name written
        // before it.
        MovieFragmentImpl_ResponseAdapter.MovieFragment.toJson(
            writer,
            customScalarAdapters,
            value.movieFragment
        )
    }

}
