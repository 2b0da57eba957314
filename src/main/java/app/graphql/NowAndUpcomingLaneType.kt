/*
 * The companion carries descriptors for the first, offset and includeUpcoming variables and for
 * the NowAndUpcomingLane type, which is built with BlockSelections.type in its list; a creates a
 * NowAndUpcomingLane from the given adapters.
 */
package app.graphql

import apollo.api.c1_2
import apollo.api.e0_2
import apollo.api.o_2
import apollo.api.t_2

class NowAndUpcomingLaneType {
  companion object : o_2<NowAndUpcomingLane> {
    val firstVariable: t_2 = t_2.a_2("first").a()

    val offsetVariable: t_2 = t_2.a_2("offset").a()

    val includeUpcomingVariable: t_2 =
        t_2.a_2("includeUpcoming").a()

    val type: c1_2 =
        c1_2.a_2("NowAndUpcomingLane").b(listOf(BlockSelections.type))
        .a()

    override fun a(customScalarAdapters: e0_2): NowAndUpcomingLane {
      return NowAndUpcomingLane(customScalarAdapters)
    }
  }
}
