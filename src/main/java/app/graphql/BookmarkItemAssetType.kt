/*
 * Declares the type BookmarkItemAsset over three member types, and its companion builds a
 * QueryAdapter2 from the given custom scalar adapters.
 */
package app.graphql

import apollo.api.e0_2
import apollo.api.k1_2
import apollo.api.o_2

class BookmarkItemAssetType {

  companion object : o_2<QueryAdapter2> {

    val type: k1_2 = k1_2("BookmarkItemAsset",
        MovieType.getType(),
        SeriesQuery.Companion.seriesType,
        CompilationAdapter.type

    )

    override fun a(customScalarAdapters: e0_2) = QueryAdapter2(customScalarAdapters)
  }
}
