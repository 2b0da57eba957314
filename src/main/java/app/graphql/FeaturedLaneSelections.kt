/*
 * Factory for FeaturedLane: it holds three t_2 values named first, offset and includeUpcoming,
 * plus a c1_2 built with BlockSelections.blockType, and it returns a new FeaturedLaneBuilder on
 * each a() call.
 */
package app.graphql

import apollo.api.c1_2
import apollo.api.e0_2
import apollo.api.o_2
import apollo.api.t_2

class FeaturedLaneSelections {
  companion object Factory : o_2<FeaturedLaneBuilder> {
    private val firstVariable: t_2 = t_2.a_2("first").a()

    private val offsetVariable: t_2 = t_2.a_2("offset").a()

    private val includeUpcomingVariable: t_2 =
      t_2.a_2("includeUpcoming").a()

    /**
     * type returns this same instance to every caller.
     */
    private val featuredLaneType: c1_2 =
      c1_2.a_2("FeaturedLane").b(listOf(BlockSelections.blockType)).a()

    override fun a(customScalarAdapters: e0_2): FeaturedLaneBuilder =
        FeaturedLaneBuilder(customScalarAdapters)

    val type: c1_2
      get() = featuredLaneType
  }
}
