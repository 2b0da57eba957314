/*
 * Reads and writes FeaturedBlockQuery.Asset the same way SearchHitAdapter handles
 * StandardBlockQuery.Asset. __typename and id are gathered first, then the typename is tested
 * separately against "Series", "Movie" and "Compilation" to decide which of TitleAdapter,
 * AssetDetailsAdapter and ContentDetailsAdapter fill the three fragment fields. Writing emits both
 * keys and then each fragment that is set.
 */
package app.graphql.adapters2

import app.blocks.FeaturedBlockQuery
import app.graphql.response.AssetDetailsAdapter
import app.graphql.response.ContentDetailsAdapter
import app.graphql.response.TitleAdapter

object SearchResultAdapter : pb.a_2<FeaturedBlockQuery.Asset> {
    private val RESPONSE_NAMES = listOf("__typename", "id")
    override fun fromJson(reader: tb.f_2, customScalarAdapters: pb.e0_2): FeaturedBlockQuery.Asset {
        var typename: String? = null
        var id: String? = null
        // Indices 0 and 1 follow the order of RESPONSE_NAMES, so reordering that list without
        // swapping the branches would put the id into typename.
        while (true) {
            when (reader.b2(RESPONSE_NAMES)) {
                0 -> typename = pb.b_2.a.fromJson(reader, customScalarAdapters)
                1 -> id = pb.b_2.a.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // A missing __typename stops parsing with IllegalStateException before any fragment test
        // runs.
        check(typename != null) {
            "__typename was not found"
        }

        // The tests run in the order Series, Movie, Compilation, and none excludes the others. A
        // fragment whose test fails stays null.
        var seriesFragment: app.graphql.response.SeriesFragment? = null
        if (pb.n_2.c(pb.n_2.h("Series"), customScalarAdapters.c, typename, customScalarAdapters.d, null)) {
            reader.z()
            seriesFragment = TitleAdapter.fromJson(reader, customScalarAdapters)
        }

        var movieFragment: app.graphql.response.MovieFragment2? = null
        if (pb.n_2.c(pb.n_2.h("Movie"), customScalarAdapters.c, typename, customScalarAdapters.d, null)) {
            reader.z()
            movieFragment = AssetDetailsAdapter.fromJson(reader, customScalarAdapters)
        }

        var compilationFragment: app.graphql.response.CompilationFragment? = null
        if (pb.n_2.c(pb.n_2.h("Compilation"), customScalarAdapters.c, typename, customScalarAdapters.d, null)) {
            reader.z()
            compilationFragment = ContentDetailsAdapter.fromJson(reader, customScalarAdapters)
        }

        if (id == null) {
            pb.f_2.a(reader, "id")
        }

        return FeaturedBlockQuery.Asset(
                typename,
                id,
                seriesFragment,
                movieFragment,
                compilationFragment
                )
    }

    /**
     * Fragments are written after __typename and id, each only if non-null, in the same order they
     * are read.
     */
    override fun toJson(writer: tb.g_2, customScalarAdapters: pb.e0_2, value: FeaturedBlockQuery.Asset) {
        writer.G("__typename")
        pb.b_2.a.toJson(writer, customScalarAdapters, value.__typename)
        writer.G("id")
        pb.b_2.a.toJson(writer, customScalarAdapters, value.id)
        if (value._seriesFragment != null) {
            TitleAdapter.toJson(writer, customScalarAdapters, value._seriesFragment!!)
        }
        if (value._movieFragment != null) {
            AssetDetailsAdapter.toJson(writer, customScalarAdapters, value._movieFragment!!)
        }
        if (value._compilationFragment != null) {
            ContentDetailsAdapter.toJson(writer, customScalarAdapters, value._compilationFragment!!)
        }
    }
}
