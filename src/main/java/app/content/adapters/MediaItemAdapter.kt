/*
 * Reads and writes one GenreGridPageQuery.Asset taken from the assets list of AssetListAdapter.
 * After reading __typename it runs three separate type checks, for Movie, Series and Compilation.
 * Each check that passes calls reader.z() and fills one fragment through its own adapter. Because
 * these are separate ifs rather than an else chain, more than one fragment can be set if more than
 * one check passes, and toJson writes every fragment that is non-null.
 */
package app.content.adapters

import app.blockgrid.GenreGridPageQuery
import app.graphql.response.AssetDetailsAdapter
import app.graphql.response.CompilationFragment
import app.graphql.response.ContentDetailsAdapter
import app.graphql.response.MovieFragment2
import app.graphql.response.SeriesFragment
import app.graphql.response.TitleAdapter
import apollo.api.a_2
import apollo.api.b_2
import apollo.api.e0_2

internal object MediaItemAdapter : a_2<GenreGridPageQuery.Asset> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: tb.f_2, customScalarAdapters: e0_2): GenreGridPageQuery.Asset {
        var __typename: String? = null
        var movieFragment: MovieFragment2? = null
        var seriesFragment: SeriesFragment? = null
        var compilationFragment: CompilationFragment? = null
        // Only __typename is read here; every other field comes from the fragment adapters below.
        while (true) {
            when (reader.b2(RESPONSE_NAMES)) {
                0 -> __typename = b_2.a.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Unlike the ResumePosition adapters, this one throws IllegalStateException on a missing
        // __typename, because the type checks need a non-null name.
        check(__typename != null) {
            "__typename was not found"
        }

        // Each fragment is only read when the concrete type matches it.
        if (pb.n_2.c(pb.n_2.h("Movie"), customScalarAdapters.c, __typename, customScalarAdapters.d, null)) {
            // For example, a __typename that passes only the Movie check leaves the series and
            // compilation fragments null.
            reader.z()
            movieFragment = AssetDetailsAdapter.fromJson(reader, customScalarAdapters)
        }
        if (pb.n_2.c(pb.n_2.h("Series"), customScalarAdapters.c, __typename, customScalarAdapters.d, null)) {
            // reader.z() is called again even if the Movie branch already ran, so each fragment
            // adapter starts right after its own reader.z() call.
            reader.z()
            seriesFragment = TitleAdapter.fromJson(reader, customScalarAdapters)
        }
        if (pb.n_2.c(pb.n_2.h("Compilation"), customScalarAdapters.c, __typename, customScalarAdapters.d, null)) {
            reader.z()
            compilationFragment = ContentDetailsAdapter.fromJson(reader, customScalarAdapters)
        }

        return GenreGridPageQuery.Asset(
            __typename = __typename,
            _movieFragment = movieFragment,
            _seriesFragment = seriesFragment,
            _compilationFragment = compilationFragment
        )
    }

    override fun toJson(
        writer: tb.g_2,
        customScalarAdapters: e0_2,
        value: GenreGridPageQuery.Asset
    ) {
        writer.G("__typename")
        b_2.a.toJson(writer, customScalarAdapters, value.__typename)
        // Fragments are written after __typename in the order Movie, Series, Compilation, with no
        // key of their own, and null ones are skipped.
        if (value._movieFragment != null) {
            AssetDetailsAdapter.toJson(writer, customScalarAdapters, value._movieFragment)
        }
        if (value._seriesFragment != null) {
            TitleAdapter.toJson(writer, customScalarAdapters, value._seriesFragment)
        }
        if (value._compilationFragment != null) {
            ContentDetailsAdapter.toJson(writer, customScalarAdapters, value._compilationFragment)
        }
    }

}
