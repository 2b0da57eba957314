/*
 * Parses the polymorphic page of LandingPageQuery. It reads __typename first, then, for each of
 * three page types whose condition matches, it rewinds and lets that type's adapter read the whole
 * object again. toJson writes the typename followed by the fields of every filled slot into one
 * object.
 */
package app.graphql.adapter

import app.graphql.query.LandingPageQuery
import apollo.api.Adapter
import apollo.api.Adapters
import apollo.api.CustomScalarAdapters
import apollo.api.TypeConditions
import apollo.api.json.JsonReader
import apollo.api.json.JsonWriter

public object PageUnionAdapter2 : Adapter<LandingPageQuery.Page> {
  private val RESPONSE_NAMES: List<String> = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LandingPageQuery.Page {
    var typename: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Without a typename no condition can be checked, so parsing stops here with
    // IllegalStateException.
    if (typename == null) {
      throw IllegalStateException("__typename was not found")
    }
    var onLandingPage: LandingPageQuery.OnLandingPage? = null
    var onSportsCompetitionPage: LandingPageQuery.OnSportsCompetitionPage? = null
    var onSportsPage: LandingPageQuery.OnSportsPage? = null
    // The three checks are independent rather than else-if: each matching condition fills its
    // slot, and with no match all three stay null. For example, a typename of SportsPage that
    // matches only the third check leaves the other two slots null.
    if (TypeConditions.matches(TypeConditions.possibleTypes("LandingPage"), customScalarAdapters.variables,
      typename, customScalarAdapters.resolver, null)) {
      // The typename loop has already consumed fields, so the reader goes back to the object's
      // start before the fragment adapter reads.
      reader.rewind()
      onLandingPage = BlocksAdapter.fromJson(reader, customScalarAdapters)
    }
    if (TypeConditions.matches(TypeConditions.possibleTypes("SportsCompetitionPage"), customScalarAdapters.variables,
      typename, customScalarAdapters.resolver, null)) {
      reader.rewind()
      onSportsCompetitionPage = SportsCompetitionResponseAdapter.fromJson(reader, customScalarAdapters)
    }
    if (TypeConditions.matches(TypeConditions.possibleTypes("SportsPage"), customScalarAdapters.variables,
      typename, customScalarAdapters.resolver, null)) {
      reader.rewind()
      onSportsPage = SportBlocksAdapter.fromJson(reader, customScalarAdapters)
    }
    return LandingPageQuery.Page(
      __typename = typename,
      onLandingPage = onLandingPage,
      onSportsCompetitionPage = onSportsCompetitionPage,
      onSportsPage = onSportsPage
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LandingPageQuery.Page) {
    writer.name("__typename")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    // Fragment fields are written without a wrapping name, so they merge into the object that
    // holds __typename.
    if (value.onLandingPage != null) {
      BlocksAdapter.toJson(writer, customScalarAdapters, value.onLandingPage)
    }
    if (value.onSportsCompetitionPage != null) {
      SportsCompetitionResponseAdapter.toJson(writer, customScalarAdapters, value.onSportsCompetitionPage)
    }
    if (value.onSportsPage != null) {
      SportBlocksAdapter.toJson(writer, customScalarAdapters, value.onSportsPage)
    }
  }
}
