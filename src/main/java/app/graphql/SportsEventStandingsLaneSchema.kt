/*
 * Companion factory creating SportsEventStandingsLaneFragment from e0_2 adapters, holding a c1_2
 * value for "SportsEventStandingsLane" and three private t_2 values from first, offset and
 * includeUpcoming.
 */
package app.graphql

import apollo.api.c1_2
import apollo.api.e0_2
import apollo.api.o_2
import apollo.api.t_2

public class SportsEventStandingsLaneSchema {
  public companion object SportsEventStandingsLaneFactory :
      o_2<SportsEventStandingsLaneFragment> {
    private val firstArg: t_2 = t_2.a_2("first").a()

    private val offsetArg: t_2 = t_2.a_2("offset").a()

    private val includeUpcomingArg: t_2 = t_2.a_2("includeUpcoming").a()

    /**
     * Reading BlockSelections.blockType here initializes BlockSelections, if not already done,
     * while this companion is still initializing.
     */
    public val type: c1_2 = c1_2.a_2("SportsEventStandingsLane")
        .b(listOf(BlockSelections.blockType))
        .a()

    override fun a(customScalarAdapters: e0_2) =
        SportsEventStandingsLaneFragment(customScalarAdapters)
  }
}
