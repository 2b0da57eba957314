/*
 * Parses a bookmarks item whose shape depends on its GraphQL type name. fromJson first reads only
 * __typename. Then, for each of Movie, Series and Compilation, it asks pb.n_2.c whether that type
 * applies and, if so, lets the matching cover fragment adapter parse the same reader. toJson
 * writes __typename and then the fields of each fragment that is present.
 */
package app.graphql.adapter


import java.io.IOException
import app.graphql.query.BookmarksQuery
import de.ixviren.graphql.schema.fragment.CompilationCoverFragment
import de.ixviren.graphql.schema.fragment.CompilationCoverFragmentImpl_ResponseAdapter
import de.ixviren.graphql.schema.fragment.MovieCoverFragment
import de.ixviren.graphql.schema.fragment.MovieCoverFragmentImpl_ResponseAdapter
import de.ixviren.graphql.schema.fragment.SeriesCoverFragment
import de.ixviren.graphql.schema.fragment.SeriesCoverFragmentImpl_ResponseAdapter

object CoverFragmentResponseAdapter3 : pb.a_2<BookmarksQuery.Item> {
    private val RESPONSE_NAMES = listOf("__typename")

    @Throws(IOException::class)
    override fun fromJson(reader: tb.f_2, customScalarAdapters: pb.e0_2): BookmarksQuery.Item {
        var __typename: String? = null

        loop@ while(true) {
            when (reader.b2(RESPONSE_NAMES)) {
                0 -> __typename = pb.b_2.a.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // A response without __typename fails here with IllegalStateException, before any fragment
        // is tried.
        checkNotNull(__typename) { "__typename was not found" }
        var movieCoverFragment: MovieCoverFragment? = null
        var seriesCoverFragment: SeriesCoverFragment? = null
        var compilationCoverFragment: CompilationCoverFragment? = null
        // The three checks are separate ifs, not else-if, so more than one fragment can be filled
        // when pb.n_2.c accepts several types, and none is filled when it accepts none.
        // conditionType is rebuilt from the type name before each check.
        var conditionType = pb.n_2.h("Movie")
        if (pb.n_2.c(conditionType, customScalarAdapters.c, __typename, customScalarAdapters.d, null)) {
            // Each fragment parse is preceded by reader.z(); keep this pairing when adding another
            // fragment type.
            reader.z()
            movieCoverFragment = MovieCoverFragmentImpl_ResponseAdapter.MovieCoverFragment.fromJson(reader, customScalarAdapters)
        }
        conditionType = pb.n_2.h("Series")
        if (pb.n_2.c(conditionType, customScalarAdapters.c, __typename, customScalarAdapters.d, null)) {
            reader.z()
            seriesCoverFragment = SeriesCoverFragmentImpl_ResponseAdapter.SeriesCoverFragment.fromJson(reader, customScalarAdapters)
        }
        conditionType = pb.n_2.h("Compilation")
        if (pb.n_2.c(conditionType, customScalarAdapters.c, __typename, customScalarAdapters.d, null)) {
            reader.z()
            compilationCoverFragment = CompilationCoverFragmentImpl_ResponseAdapter.CompilationCoverFragment.fromJson(reader, customScalarAdapters)
        }
        return BookmarksQuery.Item(
            __typename = __typename,
            movieCoverFragment = movieCoverFragment,
            seriesCoverFragment = seriesCoverFragment,
            compilationCoverFragment = compilationCoverFragment
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: tb.g_2, customScalarAdapters: pb.e0_2, value: BookmarksQuery.Item) {
        writer.G("__typename")
        pb.b_2.a.toJson(writer, customScalarAdapters, value.__typename)
        // No field name is written before a fragment, so its toJson output follows __typename
        // directly. Absent fragments write nothing.
        if (value.movieCoverFragment != null) {
            MovieCoverFragmentImpl_ResponseAdapter.MovieCoverFragment.toJson(writer, customScalarAdapters, value.movieCoverFragment)
        }
        if (value.seriesCoverFragment != null) {
            SeriesCoverFragmentImpl_ResponseAdapter.SeriesCoverFragment.toJson(writer, customScalarAdapters, value.seriesCoverFragment)
        }
        if (value.compilationCoverFragment != null) {
            CompilationCoverFragmentImpl_ResponseAdapter.CompilationCoverFragment.toJson(writer, customScalarAdapters, value.compilationCoverFragment)
        }
    }
}
