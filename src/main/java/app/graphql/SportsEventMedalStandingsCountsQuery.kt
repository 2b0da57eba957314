/*
 * Returns one shared SportsEventMedalStandingsCounts type description and creates a new
 * SportsEventMedalStandingsCounts from the given adapters on each call to a.
 */
package app.graphql

class SportsEventMedalStandingsCountsQuery {
  companion object : pb.o_2<SportsEventMedalStandingsCounts> {
    private val type: pb.c1_2 = pb.c1_2.a_2("SportsEventMedalStandingsCounts").a()

    fun getType(): pb.c1_2 = type

    override fun a(customScalarAdapters: pb.e0_2):
        SportsEventMedalStandingsCounts = SportsEventMedalStandingsCounts(customScalarAdapters)
  }
}
