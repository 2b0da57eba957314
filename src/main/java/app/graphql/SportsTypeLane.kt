/*
 * Companion describes the SportsTypeLane type with three argument variables and one implemented
 * interface. a() creates a SportsTypeLaneQuery from the given adapters.
 */
package app.graphql

import kotlin.collections.listOf
import apollo.api.c1_2
import apollo.api.e0_2
import apollo.api.o_2
import apollo.api.t_2

class SportsTypeLane {
  companion object : o_2<SportsTypeLaneQuery> {
    val firstVariable: t_2 = t_2.a_2("first").a()

    val offsetVariable: t_2 = t_2.a_2("offset").a()

    val includeUpcomingVariable: t_2 =
          t_2.a_2("includeUpcoming").a()

    // object type together with the interface types it implements
    val type: c1_2 =
          c1_2.a_2("SportsTypeLane")
              .b(listOf(AccountSettingsState.type))
              .a()

    /**
     * Returns a new query object on each call; nothing is cached in the companion.
     */
    override fun a(customScalarAdapters: e0_2) =
          SportsTypeLaneQuery(customScalarAdapters)

  }
}
