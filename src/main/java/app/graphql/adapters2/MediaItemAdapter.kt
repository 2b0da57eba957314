/*
 * Turns a GridBlockQuery.GridAsset into JSON and back, where the asset can carry a Series, Movie
 * or Compilation fragment. fromJson reads __typename first and requires it. It then runs the n_2.c
 * check once for each fragment type. For each check that passes, TitleAdapter, AssetDetailsAdapter
 * or ContentDetailsAdapter reads from the same reader. toJson writes __typename, then each
 * non-null fragment in the same Series, Movie, Compilation order, with no key of their own.
 */
package app.graphql.adapters2

import apollo.api.a_2
import apollo.api.b_2
import apollo.api.e0_2
import apollo.api.n_2
import app.blocks.GridBlockQuery
import app.graphql.response.AssetDetailsAdapter
import app.graphql.response.ContentDetailsAdapter
import app.graphql.response.TitleAdapter
import tb.f_2
import tb.g_2

object MediaItemAdapter : a_2<GridBlockQuery.GridAsset> {

    override fun fromJson(reader: f_2, customScalarAdapters: e0_2): GridBlockQuery.GridAsset {
        var typename: String? = null
        while (true) {
            when (reader.b2(RESPONSE_NAMES)) {
                0 -> typename = b_2.a.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Without a type name none of the fragment checks can run, so the read fails here with an
        // IllegalStateException.
        if (typename == null) {
            throw IllegalStateException("__typename was not found")
        }
        var seriesFragment: app.graphql.response.SeriesFragment? = null
        // The three checks are separate ifs, not else-if, so every fragment whose check passes is
        // read, each after its own reader.z() call; a fragment whose check fails stays null.
        if (n_2.c(n_2.h("Series"), customScalarAdapters.c, typename, customScalarAdapters.d, null)) {reader.z();
            seriesFragment = TitleAdapter.fromJson(reader, customScalarAdapters)
        }
        var movieFragment: app.graphql.response.MovieFragment2? = null
        if (n_2.c(n_2.h("Movie"), customScalarAdapters.c, typename, customScalarAdapters.d, null)) {reader.z();
            movieFragment = AssetDetailsAdapter.fromJson(reader, customScalarAdapters)
        }
        var compilationFragment: app.graphql.response.CompilationFragment? = null
        if (n_2.c(n_2.h("Compilation"), customScalarAdapters.c, typename, customScalarAdapters.d, null)) {reader.z();
            compilationFragment = ContentDetailsAdapter.fromJson(reader, customScalarAdapters)
        }
        return GridBlockQuery.GridAsset(
            typename,
            seriesFragment,
            movieFragment,
            compilationFragment,
        )
    }

    override fun toJson(writer: g_2, customScalarAdapters: e0_2, value: GridBlockQuery.GridAsset) {
        writer.G("__typename")
        b_2.a.toJson(writer, customScalarAdapters, value.typename)
if (value.seriesFragment != null) {
	TitleAdapter.toJson(writer, customScalarAdapters, value.seriesFragment)
}
if (value.movieFragment != null) {
	AssetDetailsAdapter.toJson(writer, customScalarAdapters, value.movieFragment)
}
if (value.compilationFragment != null) {
	ContentDetailsAdapter.toJson(writer, customScalarAdapters, value.compilationFragment)
}
    }

    private val RESPONSE_NAMES = listOf("__typename")
}
