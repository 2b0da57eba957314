/*
 * Passes the name "ExtraParent" and eight other type values to k1_2 once, inside the companion,
 * which also turns an e0_2 into a NavigationQuery for callers.
 */
package app.graphql

import apollo.api.e0_2
import apollo.api.k1_2
import apollo.api.o_2

/**
 * Interface type "ExtraParent" together with the factory for its builder.
 */
class ExtraParentType {
  companion object : o_2<NavigationQuery> {
    val type = k1_2(
        "ExtraParent",
        EpisodeType.type,
        MovieType.getType(),
        SeriesQuery.seriesType,
        SeasonQuery.type,
        CompilationAdapter.type,
        SportsMatchType.type,
        SportsStageQuery.getType(),
        SportsCompetitionSchema.type
    )

    /**
     * Each call constructs a new NavigationQuery from the given adapters; nothing is cached
     * between calls.
     */
    override fun a(customScalarAdapters: e0_2): NavigationQuery {
      return NavigationQuery(customScalarAdapters)
    }
  }
}
