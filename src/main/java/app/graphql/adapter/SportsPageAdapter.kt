/*
 * Parses a Page the same way MovieItemAdapter parses a MovieAsset: the __typename loop, a null
 * check that throws, then reader.z() and SportsCompetitionAdapter2, but only for a typename that
 * passes the n_2.c check.
 */
package app.graphql.adapter

import app.graphql.query.SportsCompetitionQuery.OnSportsCompetitionPage
import app.graphql.query.SportsCompetitionQuery.Page
import apollo.api.a_2
import apollo.api.b_2
import apollo.api.e0_2
import apollo.api.n_2
import tb.f_2
import tb.g_2

object SportsPageAdapter : a_2<Page> {
  private val RESPONSE_NAMES = listOf("__typename")

  override fun fromJson(reader: f_2, customScalarAdapters: e0_2): Page {
    var typename: String? = null
    var onSportsCompetitionPage: OnSportsCompetitionPage? = null

    while (reader.b2(RESPONSE_NAMES) == 0) {
      typename = b_2.a.fromJson(reader, customScalarAdapters)
    }

    // Throwing here guarantees the non-null typename that both the n_2.c call and the Page
    // constructor receive.
    if (typename == null) {
      throw IllegalStateException("__typename was not found")
    }

    // the page fields are only read when the type condition "SportsCompetitionPage" holds
    if (n_2.c(n_2.h("SportsCompetitionPage"), customScalarAdapters.c, typename, customScalarAdapters.d, null)) {
      reader.z()
      onSportsCompetitionPage = SportsCompetitionAdapter2.fromJson(reader, customScalarAdapters)
    }

    return Page(
      __typename = typename,
      onSportsCompetitionPage = onSportsCompetitionPage,
    )
  }

  override fun toJson(writer: g_2, customScalarAdapters: e0_2, value: Page) {
    writer.G("__typename")
    b_2.a.toJson(writer, customScalarAdapters, value.__typename)

    // If the typename check failed during reading, onSportsCompetitionPage is null and only
    // __typename is written, so such a Page round-trips as just its typename.
    if (value.onSportsCompetitionPage != null) {
      SportsCompetitionAdapter2.toJson(writer, customScalarAdapters, value.onSportsCompetitionPage)
    }
  }
}
