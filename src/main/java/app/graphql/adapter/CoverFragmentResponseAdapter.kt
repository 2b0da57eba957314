/*
 * Reads and writes the Asset of GetRecommendationsForAssetQuery. Its own field is __typename, and
 * the rest of its content comes from up to three cover fragments. fromJson first scans for
 * __typename. Then, for each of Series, Movie and Compilation, it asks pb.n_2.c whether that type
 * condition applies and, if so, lets that fragment's response adapter read the object. toJson
 * writes __typename and then hands the same writer to each fragment adapter whose value is
 * present.
 */
package app.graphql.adapter


import app.graphql.query.GetRecommendationsForAssetQuery
import de.ixviren.graphql.schema.fragment.CompilationCoverFragment
import de.ixviren.graphql.schema.fragment.CompilationCoverFragmentImpl_ResponseAdapter
import de.ixviren.graphql.schema.fragment.MovieCoverFragment
import de.ixviren.graphql.schema.fragment.MovieCoverFragmentImpl_ResponseAdapter
import de.ixviren.graphql.schema.fragment.SeriesCoverFragment
import de.ixviren.graphql.schema.fragment.SeriesCoverFragmentImpl_ResponseAdapter

object CoverFragmentResponseAdapter : pb.a_2<GetRecommendationsForAssetQuery.Asset> {
    /**
     * Only __typename has a branch here; the fragment adapters read everything else.
     */
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(
        reader: tb.f_2,
        customScalarAdapters: pb.e0_2
    ): GetRecommendationsForAssetQuery.Asset {
        var __typename: String? = null
        //region Fragment
        var seriesCoverFragment: SeriesCoverFragment?
        var movieCoverFragment: MovieCoverFragment?
        var compilationCoverFragment: CompilationCoverFragment? = null
        //endregion
        loop@ while (true) {
            when (reader.b2(RESPONSE_NAMES)) {
                0 -> __typename = pb.b_2.a.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // The fragments are chosen from __typename, so nothing can be decided without it. This
        // check throws with a fixed message rather than one from pb.f_2.a, as the other adapters
        // use.
        check(__typename != null) { "__typename was not found" }
        //region Fragment
        // Each fragment is read only when __typename satisfies its type condition;
        // the reader is rewound first so the fragment reads the whole object again.
        var typeCondition = "Series"
        // The three tests are independent. A match on Series does not skip the Movie or
        // Compilation tests, and each fragment that does not match stays null.
        seriesCoverFragment = if (pb.n_2.c(
                pb.n_2.h(typeCondition),
                customScalarAdapters.c,
                __typename,
                customScalarAdapters.d,
                null
            )
        ) {
            reader.z()
            SeriesCoverFragmentImpl_ResponseAdapter.SeriesCoverFragment.fromJson(
                reader,
                customScalarAdapters
            )
        } else {
            null
        }
        typeCondition = "Movie"
        movieCoverFragment = if (pb.n_2.c(
                pb.n_2.h(typeCondition),
                customScalarAdapters.c,
                __typename,
                customScalarAdapters.d,
                null
            )
        ) {
            reader.z()
            MovieCoverFragmentImpl_ResponseAdapter.MovieCoverFragment.fromJson(
                reader,
                customScalarAdapters
            )
        } else {
            null
        }
        typeCondition = "Compilation"
        // compilationCoverFragment starts as null where it is declared. Leaving this if without a
        // match therefore gives the same null that the other two get from their else branches.
        if (pb.n_2.c(
                pb.n_2.h(typeCondition),
                customScalarAdapters.c,
                __typename,
                customScalarAdapters.d,
                null
            )
        ) {
            reader.z()
            compilationCoverFragment =
                CompilationCoverFragmentImpl_ResponseAdapter.CompilationCoverFragment.fromJson(
                    reader,
                    customScalarAdapters
                )
        }
        //endregion
        return GetRecommendationsForAssetQuery.Asset(
            __typename,
            seriesCoverFragment,
            movieCoverFragment,
            compilationCoverFragment
        )
    }

    /**
     * Only __typename gets a name from writer.G here. The fragment adapters receive the writer
     * with no name written before them, and any null fragment is skipped entirely.
     */
    override fun toJson(
        writer: tb.g_2,
        customScalarAdapters: pb.e0_2,
        value: GetRecommendationsForAssetQuery.Asset
    ) {
        writer.G("__typename")
        pb.b_2.a.toJson(writer, customScalarAdapters, value.__typename)
        if (value.seriesCoverFragment != null) {
            SeriesCoverFragmentImpl_ResponseAdapter.SeriesCoverFragment.toJson(
                writer,
                customScalarAdapters,
                value.seriesCoverFragment
            )
        }
        if (value.movieCoverFragment != null) {
            MovieCoverFragmentImpl_ResponseAdapter.MovieCoverFragment.toJson(
                writer,
                customScalarAdapters,
                value.movieCoverFragment
            )
        }
        if (value.compilationCoverFragment != null) {
            CompilationCoverFragmentImpl_ResponseAdapter.CompilationCoverFragment.toJson(
                writer,
                customScalarAdapters,
                value.compilationCoverFragment
            )
        }
    }
}
