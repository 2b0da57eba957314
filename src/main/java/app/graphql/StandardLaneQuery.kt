/*
 * The companion holds one c1_2, built for the name "StandardLane" with BlockSelections.type and
 * exposed through lane, plus a factory that makes StandardLaneBuilder objects.
 */
package app.graphql

import apollo.api.c1_2
import apollo.api.e0_2
import apollo.api.o_2
import apollo.api.t_2

class StandardLaneQuery {
  companion object StandardLaneQueryCompanion: o_2<StandardLaneBuilder> {
    private val firstArgument: t_2 = t_2.a_2("first").a()

    private val offsetArgument: t_2 = t_2.a_2("offset").a()

    private val includeUpcomingArgument: t_2 =
        t_2.a_2("includeUpcoming").a()

    /**
     * Built once when the companion is first initialized; the lane getter returns this same
     * instance on every access.
     */
    private val standardLane: c1_2 = c1_2.a_2("StandardLane").b(
        listOf(BlockSelections.type)).a()

    val lane: c1_2
      get() = standardLane

    override fun a(customScalarAdapters: e0_2): StandardLaneBuilder =
        StandardLaneBuilder(customScalarAdapters)
  }
}
