/*
 * Reads and writes the PostRollAsset of GetPostRollRecommendationsQuery, whose content depends on
 * its __typename. fromJson first reads __typename, then asks pb.n_2.c about "Series" and about
 * "Movie", passing that name and values from customScalarAdapters. For each positive answer it
 * reads the matching cover fragment from the same reader. toJson writes __typename followed by
 * whichever fragments are present.
 */
package app.graphql.adapter


import app.graphql.query.GetPostRollRecommendationsQuery
import de.ixviren.graphql.schema.fragment.MovieCoverFragment
import de.ixviren.graphql.schema.fragment.MovieCoverFragmentImpl_ResponseAdapter
import de.ixviren.graphql.schema.fragment.SeriesCoverFragment
import de.ixviren.graphql.schema.fragment.SeriesCoverFragmentImpl_ResponseAdapter
import java.io.IOException

object CoverFragmentResponseAdapter2 : pb.a_2<GetPostRollRecommendationsQuery.PostRollAsset> {
    private val RESPONSE_KEYS = listOf(
        TYPENAME,
    )

    private const val TYPENAME = "__typename"

    @Throws(IOException::class)
    override fun fromJson(
        reader: tb.f_2,
        customScalarAdapters: pb.e0_2,
    ): GetPostRollRecommendationsQuery.PostRollAsset {
        var typename: String? = null
        // Only __typename is in RESPONSE_KEYS, so the loop ends at the first index other than 0.
        while (reader.b2(RESPONSE_KEYS) == 0) {
            typename = pb.b_2.a.fromJson(reader, customScalarAdapters)
        }
        // A missing __typename raises IllegalStateException here, before any fragment is read.
        if (typename == null) {
            throw IllegalStateException("__typename was not found")
        }
        // The two checks are independent, so neither, one or both fragments may be read.
        // reader.z() is called before each such read, so when both match it is called twice.
        val seriesCoverFragment: SeriesCoverFragment? = if(
            pb.n_2.c(
                pb.n_2.h("Series"),
                customScalarAdapters.c,
                typename,
                customScalarAdapters.d,
                null
            )
        ) {
            reader.z()
            SeriesCoverFragmentImpl_ResponseAdapter.SeriesCoverFragment.fromJson(reader, customScalarAdapters)
        } else null
        val movieCoverFragment: MovieCoverFragment? = if(
            pb.n_2.c(
                pb.n_2.h("Movie"),
                customScalarAdapters.c,
                typename,
                customScalarAdapters.d,
                null
            )
        ) {
            reader.z()
            MovieCoverFragmentImpl_ResponseAdapter.MovieCoverFragment.fromJson(reader, customScalarAdapters)
        } else null
        return GetPostRollRecommendationsQuery.PostRollAsset(typename, seriesCoverFragment, movieCoverFragment)
    }

    @Throws(IOException::class)
    override fun toJson(
        writer: tb.g_2,
        customScalarAdapters: pb.e0_2,
        value: GetPostRollRecommendationsQuery.PostRollAsset,
    ) {
        writer.G(TYPENAME)
        pb.b_2.a.toJson(writer, customScalarAdapters, value.typename)
        // Series is written before Movie. A null fragment writes nothing, so the output then holds
        // only __typename and the other fragment's fields, if any.
        value.seriesCoverFragment?.let { SeriesCoverFragmentImpl_ResponseAdapter.SeriesCoverFragment.toJson(writer, customScalarAdapters, it) }
        value.movieCoverFragment?.let { MovieCoverFragmentImpl_ResponseAdapter.MovieCoverFragment.toJson(writer, customScalarAdapters, it) }
    }
}
