/*
 * Describes a GraphQL operation that looks up a page by its path and, only when that page is a
 * sports page, returns its sport through SportFragment. The query object writes the path through
 * PathJsonWriter and reads the result through PageDataAdapter. The nested classes follow the
 * selection from page to sport.
 */
package app.graphql.query

import app.graphql.adapter.PageDataAdapter
import app.graphql.adapter.PathJsonWriter
import de.ixviren.graphql.schema.fragment.SportFragment
import apollo.api.a_2
import apollo.api.b_2
import apollo.api.d1_2
import apollo.api.e0_2
import apollo.api.j1_2
import tb.g_2

public data class SportTypeQuery(
  public val path: String,
) : j1_2<SportTypeQuery.Data> {
  // Operation id
  public override fun a(): String = "7308edd3b233a4817c68bdacd25836c068d521ce2d682ed281e34a1ad6503920"

  public override fun adapter(): a_2<Data> = b_2.d(PageDataAdapter, false, 1, null)

  // Operation document
  public override fun b(): String = Companion.document()

  public override fun name(): String = "SportTypeQuery"

  public override fun serializeVariables(
    writer: g_2,
    customScalarAdapters: e0_2,
    withDefaultValues: Boolean,
  ): Unit {
    PathJsonWriter.writePath(writer = writer, value = this, customScalarAdapters =
        customScalarAdapters, withDefaultValues = withDefaultValues)
  }

  public data class Data(
    public val page: Page?,
  ) : d1_2.a_2

  /**
   * onSportsPage comes from an inline fragment, so it is null whenever __typename names a type
   * other than SportsPage.
   */
  public data class Page(
    public val __typename: String,
    public val onSportsPage: OnSportsPage?,
  )

  /**
   * Once the page is a sports page, sport and its fragment are non-null.
   */
  public data class OnSportsPage(
    public val sport: Sport,
  )

  public data class Sport(
    public val __typename: String,
    public val sportFragment: SportFragment,
  )

  public companion object {
    /**
     * accentColor is selected twice with different type arguments, so the aliases lightAccentColor
     * and darkAccentColor keep the two results under separate keys.
     */
    public fun document(): String = "query SportTypeQuery(\$path: String!) { page(path: \$path) { __typename ... on SportsPage { sport { __typename ...SportFragment } } } }  fragment SportFragment on Sport { id title description keywords targetLink { title type url } images { lightAccentColor: accentColor(type: VIBRANT) darkAccentColor: accentColor(type: DARK_VIBRANT) type url } }"
  }
}
