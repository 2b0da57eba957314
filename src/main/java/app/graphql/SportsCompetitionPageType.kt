/*
 * Companion exposes the "SportsCompetitionPage" value, built with GraphQlTypes.type passed to b.
 * It keeps private first and offset argument values, and its factory a returns a new
 * SportsCompetitionPageQuery.
 */
package app.graphql

public class SportsCompetitionPageType {
  public companion object : pb.o_2<SportsCompetitionPageQuery> {
    // Field argument definitions
    private val firstArgument: pb.t_2 = pb.t_2.a_2("first").a()

    private val offsetArgument: pb.t_2 = pb.t_2.a_2("offset").a()

    public val type: pb.c1_2 = pb.c1_2.a_2("SportsCompetitionPage").b(listOf(GraphQlTypes.type)).a()

    override fun a(customScalarAdapters: pb.e0_2): SportsCompetitionPageQuery = SportsCompetitionPageQuery(customScalarAdapters)
  }
}
