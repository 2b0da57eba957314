/*
 * Holds the "MostWatchedAssetItem" type value and creates MostWatchedAssetItemBuilder instances
 * through the companion's a().
 */
package app.graphql

import apollo.api.e0_2
import apollo.api.k1_2
import apollo.api.o_2

class MostWatchedAssetItemType {
    companion object : o_2<MostWatchedAssetItemBuilder> {
        /**
         * Combines the name with the type values taken from MovieType, SeriesQuery and
         * CompilationAdapter.
         */
        val type: k1_2 = k1_2(
            "MostWatchedAssetItem",
            MovieType.getType(),
            SeriesQuery.seriesType,
            CompilationAdapter.type,
        )

        override fun a(customScalarAdapters: e0_2): MostWatchedAssetItemBuilder =
                MostWatchedAssetItemBuilder(customScalarAdapters)
    }
}
