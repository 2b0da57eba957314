/*
 * Builds the "SportsEventStandings" type descriptor from SportsEventMedalStandingsAdapter's
 * document. It also creates a SimpleQueryBuilder from custom scalar adapters.
 */
package app.graphql

import apollo.api.e0_2
import apollo.api.k1_2
import apollo.api.o_2

class SportsEventStandingsAdapter {
  companion object : o_2<SimpleQueryBuilder> {
    val type: k1_2 = k1_2("SportsEventStandings",
        SportsEventMedalStandingsAdapter.getDocument())

    override fun a(customScalarAdapters: e0_2): SimpleQueryBuilder = SimpleQueryBuilder(customScalarAdapters)
  }
}
