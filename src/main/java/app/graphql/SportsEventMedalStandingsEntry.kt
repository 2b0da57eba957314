/*
 * Companion names the SportsEventMedalStandingsEntry object type and, through a(), creates a new
 * SportsEventMedalStandingsEntryType from the given adapters.
 */
package app.graphql

import apollo.api.c1_2
import apollo.api.e0_2
import apollo.api.o_2

class SportsEventMedalStandingsEntry {
  companion object : o_2<SportsEventMedalStandingsEntryType> {
    val type: c1_2 =
          c1_2.a_2("SportsEventMedalStandingsEntry")
              .a()

    override fun a(customScalarAdapters: e0_2) =
          SportsEventMedalStandingsEntryType(customScalarAdapters)

  }
}
