/*
 * Converts SportsCompetitionQuery.OnSportsCompetitionPage to and from its single sportsCompetition
 * key. In both directions the nested object goes to SportsCompetitionWrapperAdapter.
 */
package app.graphql.adapter

import app.graphql.query.SportsCompetitionQuery

object SportsCompetitionAdapter2 : pb.a_2<SportsCompetitionQuery.OnSportsCompetitionPage> {
    private val RESPONSE_NAMES = listOf(
        "sportsCompetition"
    )

    override fun fromJson(reader: tb.f_2, customScalarAdapters: pb.e0_2): SportsCompetitionQuery.OnSportsCompetitionPage {
        var sportsCompetition: SportsCompetitionQuery.SportsCompetition? = null
        while (true) {
                  when (reader.b2(RESPONSE_NAMES)) {
                      // The nested adapter is wrapped by pb.b_2.c with true in both fromJson and
                      // toJson; keep the two calls the same when changing either one.
                      0 -> sportsCompetition = pb.b_2.c(SportsCompetitionWrapperAdapter, true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A sportsCompetition never read in the loop is taken from pb.f_2.a instead.
      return SportsCompetitionQuery.OnSportsCompetitionPage(
              sportsCompetition = sportsCompetition ?: pb.f_2.a(reader, "sportsCompetition")
      )
    }

    override fun toJson(writer: tb.g_2, customScalarAdapters: pb.e0_2, value: SportsCompetitionQuery.OnSportsCompetitionPage) {
            writer.G("sportsCompetition")
      pb.b_2.c(SportsCompetitionWrapperAdapter, true).toJson(writer, customScalarAdapters, value.sportsCompetition)
  }
}
