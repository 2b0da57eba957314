/*
 * Describes a GraphQL operation that looks up a page by path and, when it is a sports competition
 * page, returns the competition with its brands, logos, images and related sports.
 * PathInputAdapter writes the path variable, and PageAdapter reads the answer into the nested
 * classes. These classes follow the selection from page to the competition fragment.
 */
package app.graphql.query

import app.graphql.adapter.PageAdapter
import app.graphql.adapter.PathInputAdapter
import de.ixviren.graphql.schema.fragment.SportsCompetitionFragment
import apollo.api.a_2
import apollo.api.b_2
import apollo.api.d1_2
import apollo.api.e0_2
import apollo.api.j1_2
import tb.g_2

public data class SportsCompetitionQuery(
  public val path: String,
) : j1_2<SportsCompetitionQuery.Data> {
  // Operation id
  public override fun a(): String = "dc84d26802429255eb9480622bf21bf328fd6870bf6327f5ac178315ebd9b67c"

  public override fun adapter(): a_2<Data> = b_2.d(PageAdapter, false, 1, null)

  // Operation document
  public override fun b(): String = Companion.document()

  public override fun name(): String = "SportsCompetitionQuery"

  public override fun serializeVariables(
    writer: g_2,
    customScalarAdapters: e0_2,
    withDefaultValues: Boolean,
  ): Unit {
    // The query object itself, not the path string, is passed under the parameter name __path.
    PathInputAdapter.writePath(writer = writer, __path = this, customScalarAdapters =
        customScalarAdapters, withDefaultValues = withDefaultValues)
  }

  public data class Data(
    public val page: Page?,
  ) : d1_2.a_2

  /**
   * onSportsCompetitionPage is null when the page has another type. Once it is present, its
   * sportsCompetition and that competition's fragment are non-null.
   */
  public data class Page(
    public val __typename: String,
    public val onSportsCompetitionPage: OnSportsCompetitionPage?,
  )

  public data class OnSportsCompetitionPage(
    public val sportsCompetition: SportsCompetition,
  )

  public data class SportsCompetition(
    public val __typename: String,
    public val sportsCompetitionFragment: SportsCompetitionFragment,
  )

  public companion object {
    /**
     * SportsCompetitionFragment is defined in the same text because the operation spreads it, and
     * its images use two accentColor aliases so each type argument gets its own key.
     */
    public fun document(): String = "query SportsCompetitionQuery(\$path: String!) { page(path: \$path) { __typename ... on SportsCompetitionPage { sportsCompetition { __typename ...SportsCompetitionFragment } } } }  fragment SportsCompetitionFragment on SportsCompetition { id title description keywords brands { id title logo { type url } logoOpacity } images { lightAccentColor: accentColor(type: VIBRANT) darkAccentColor: accentColor(type: DARK_VIBRANT) type url } sports { id title } }"
  }
}
