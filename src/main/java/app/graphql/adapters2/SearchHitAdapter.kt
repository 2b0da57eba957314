/*
 * Reads and writes StandardBlockQuery.Asset, an item identified by __typename and id. fromJson
 * first collects both keys, then runs three independent typename tests for "Series", "Movie" and
 * "Compilation", each filling its fragment through TitleAdapter, AssetDetailsAdapter or
 * ContentDetailsAdapter. toJson mirrors this by writing the two keys and then each fragment that
 * is non-null.
 */
package app.graphql.adapters2

import app.blocks.StandardBlockQuery
import app.graphql.response.AssetDetailsAdapter
import app.graphql.response.ContentDetailsAdapter
import app.graphql.response.TitleAdapter

object SearchHitAdapter : pb.a_2<StandardBlockQuery.Asset> {
    private val RESPONSE_NAMES = listOf("__typename", "id")
    override fun fromJson(reader: tb.f_2, customScalarAdapters: pb.e0_2): StandardBlockQuery.Asset {
        var typename: String? = null
        var id: String? = null
        // Branch 0 stores __typename and branch 1 stores id, matching the order of RESPONSE_NAMES,
        // and any other index ends the loop.
        while (true) {
            when (reader.b2(RESPONSE_NAMES)) {
                0 -> typename = pb.b_2.a.fromJson(reader, customScalarAdapters)
                1 -> id = pb.b_2.a.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Throws IllegalStateException if __typename never appeared, since each typename test
        // below needs it.
        check(typename != null) {
            "__typename was not found"
        }

        var seriesFragment: app.graphql.response.SeriesFragment? = null
        // The tests are not exclusive: each one whose check passes calls reader.z() and reads its
        // own fragment, so a typename passing several tests fills several fields.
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

        // id is tested only after the fragment reads, so those reads run even when id is absent.
        if (id == null) {
            pb.f_2.a(reader, "id")
        }

        return StandardBlockQuery.Asset(
                typename,
                id,
                seriesFragment,
                movieFragment,
                compilationFragment
                )
    }

    override fun toJson(writer: tb.g_2, customScalarAdapters: pb.e0_2, value: StandardBlockQuery.Asset) {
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
