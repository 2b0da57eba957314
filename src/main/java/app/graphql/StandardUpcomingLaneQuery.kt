/*
 * The companion is the o_2 factory that returns a new StandardUpcomingLaneQuery2 for each set of
 * adapters. It holds three private t_2 argument values and a public c1_2 value named
 * "StandardUpcomingLane".
 */
package app.graphql

import apollo.api.c1_2
import apollo.api.e0_2
import apollo.api.o_2
import apollo.api.t_2

class StandardUpcomingLaneQuery {
  companion object StandardUpcomingLaneCompanion : o_2<StandardUpcomingLaneQuery2> {
    private val firstArg: t_2 = t_2.a_2("first").a()

    private val offsetArg: t_2 = t_2.a_2("offset").a()

    private val includeUpcomingArg: t_2 = t_2.a_2("includeUpcoming").a()

    /**
     * The one-element list given to b() holds AccountSettingsState.Factory.getType().
     */
    val standardUpcomingLaneType: c1_2 = c1_2.a_2("StandardUpcomingLane").b(
        listOf(AccountSettingsState.Factory.getType())).a()

    override fun a(customScalarAdapters: e0_2):
        StandardUpcomingLaneQuery2 = StandardUpcomingLaneQuery2(customScalarAdapters)
  }
}
